// Stand-in for the Car App Library's CarContext (androidx.car.app, not served): the context a
// session and its screens run in. The head-unit stand-in creates it.
package androidx.car.app;

import android.content.Context;
import android.content.ContextWrapper;

public class CarContext extends ContextWrapper {
    CarContext(Context base) {
        super(base);
    }
}
