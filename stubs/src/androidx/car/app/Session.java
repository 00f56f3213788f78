// Stand-in for the Car App Library's Session (androidx.car.app, not served): gives the host the
// first screen. The host hands it its CarContext.
package androidx.car.app;

import android.content.Intent;

public abstract class Session {
    CarContext carContext;

    public final CarContext getCarContext() {
        return carContext;
    }

    public abstract Screen onCreateScreen(Intent intent);
}
