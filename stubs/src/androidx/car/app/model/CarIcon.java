// Stand-in for the Car App Library's CarIcon (androidx.car.app.model, not served): wraps an
// IconCompat.
package androidx.car.app.model;

import androidx.core.graphics.drawable.IconCompat;

public final class CarIcon {
    private final IconCompat icon;

    private CarIcon(IconCompat icon) {
        this.icon = icon;
    }

    public IconCompat getIcon() {
        return icon;
    }

    public static final class Builder {
        private final IconCompat icon;

        public Builder(IconCompat icon) {
            this.icon = icon;
        }

        public CarIcon build() {
            return new CarIcon(icon);
        }
    }
}
