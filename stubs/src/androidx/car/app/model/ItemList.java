// Stand-in for the Car App Library's ItemList (androidx.car.app.model, not served).
package androidx.car.app.model;

import java.util.ArrayList;
import java.util.List;

public final class ItemList {
    private final List<GridItem> items;

    private ItemList(List<GridItem> items) {
        this.items = items;
    }

    public List<GridItem> getItems() {
        return items;
    }

    public static final class Builder {
        private final List<GridItem> items = new ArrayList<>();

        /**
         * A null item is kept here, whereas the library's addItem rejects null.
         */
        public Builder addItem(GridItem item) {
            items.add(item);
            return this;
        }

        public ItemList build() {
            return new ItemList(new ArrayList<>(items));
        }
    }
}
