// Stand-in for the Car App Library's GridTemplate (androidx.car.app.model, not served). It keeps
// the library's rule: a loading template has no list and a loaded one has one; a breach throws.
package androidx.car.app.model;

public final class GridTemplate implements Template {
    private final CharSequence title;
    private final boolean loading;
    private final ActionStrip actionStrip;
    private final ItemList singleList;

    private GridTemplate(Builder builder) {
        title = builder.title;
        loading = builder.loading;
        actionStrip = builder.actionStrip;
        singleList = builder.singleList;
    }

    public CharSequence getTitle() {
        return title;
    }

    public boolean isLoading() {
        return loading;
    }

    public ActionStrip getActionStrip() {
        return actionStrip;
    }

    public ItemList getSingleList() {
        return singleList;
    }

    public static final class Builder {
        private CharSequence title;
        private boolean loading;
        private ActionStrip actionStrip;
        private ItemList singleList;

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setLoading(boolean loading) {
            this.loading = loading;
            return this;
        }

        /** The host draws the header action; nothing here reads it. */
        public Builder setHeaderAction(Action headerAction) {
            return this;
        }

        public Builder setActionStrip(ActionStrip actionStrip) {
            this.actionStrip = actionStrip;
            return this;
        }

        public Builder setSingleList(ItemList singleList) {
            this.singleList = singleList;
            return this;
        }

        public GridTemplate build() {
            if (loading == (singleList != null)) {
                throw new IllegalStateException("A loading template has no list, and a loaded one has one");
            }
            return new GridTemplate(this);
        }
    }
}
