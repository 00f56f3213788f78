// Stand-in for the Car App Library's Action (androidx.car.app.model, not served).
package androidx.car.app.model;

public final class Action {
    /** The app-icon header action. */
    public static final Action APP_ICON = new Action(null);

    private final OnClickListener onClickListener;

    private Action(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public static final class Builder {
        private OnClickListener onClickListener;

        /** The host draws the icon; nothing here reads it. */
        public Builder setIcon(CarIcon icon) {
            return this;
        }

        public Builder setOnClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }

        public Action build() {
            return new Action(onClickListener);
        }
    }
}
