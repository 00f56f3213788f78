// Stand-in for the Car App Library's CarToast (androidx.car.app, not served): hands on to
// android.widget.Toast.
package androidx.car.app;

import android.widget.Toast;

public final class CarToast {
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;

    private final Toast toast;

    private CarToast(Toast toast) {
        this.toast = toast;
    }

    public static CarToast makeText(CarContext context, CharSequence text, int duration) {
        return new CarToast(Toast.makeText(context, text, duration));
    }

    public void show() {
        toast.show();
    }
}
