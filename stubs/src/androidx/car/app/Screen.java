// Stand-in for the Car App Library's Screen (androidx.car.app, not served), with the members the
// code calls: invalidate() makes the host ask for a new template.
// The lifecycle is the real androidx LifecycleRegistry, moved by the host.
package androidx.car.app;

import androidx.car.app.model.Template;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class Screen implements LifecycleOwner {
    private final CarContext carContext;
    final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    /** Set by the host: asked for a new template on each invalidation. */
    Runnable host;

    protected Screen(CarContext carContext) {
        this.carContext = carContext;
    }

    public final CarContext getCarContext() {
        return carContext;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public final void invalidate() {
        if (host != null) {
            host.run();
        }
    }

    public abstract Template onGetTemplate();
}
