// Stand-in for the Car App Library's GridItem (androidx.car.app.model, not served). It keeps the
// library's rule: an item is either loading, with no image, or has an image; a breach throws.
package androidx.car.app.model;

public final class GridItem {
    private final CharSequence title;
    private final CharSequence text;
    private final boolean loading;
    private final CarIcon image;
    private final OnClickListener onClickListener;

    private GridItem(Builder builder) {
        title = builder.title;
        text = builder.text;
        loading = builder.loading;
        image = builder.image;
        onClickListener = builder.onClickListener;
    }

    public CharSequence getTitle() {
        return title;
    }

    public CharSequence getText() {
        return text;
    }

    public boolean isLoading() {
        return loading;
    }

    public CarIcon getImage() {
        return image;
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public static final class Builder {
        private CharSequence title;
        private CharSequence text;
        private boolean loading;
        private CarIcon image;
        private OnClickListener onClickListener;

        /**
         * Any title is kept here, whereas the library's setTitle throws on a null or empty title.
         */
        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setLoading(boolean loading) {
            this.loading = loading;
            return this;
        }

        public Builder setImage(CarIcon image) {
            this.image = image;
            return this;
        }

        public Builder setOnClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }

        public GridItem build() {
            if (title == null) {
                throw new IllegalStateException("A title must be set on the grid item");
            }
            if (loading == (image != null)) {
                throw new IllegalStateException("A grid item is either loading or has an image");
            }
            return new GridItem(this);
        }
    }
}
