// Stand-in for the Car App Library's CarAppService (androidx.car.app, not served): the service a
// car host starts; it creates the session. Binding is the host's business and is not rebuilt.
package androidx.car.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class CarAppService extends Service {
    public abstract Session onCreateSession();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
