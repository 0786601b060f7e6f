/*
 * Base for the car app service that builds a Hilt service component lazily and injects the
 * concrete service once, before the superclass onCreate runs. generatedComponent creates the
 * manager under a lock on first use. onCreate casts that component to CarServiceInjector and this
 * instance to JpCarService, so only that subclass can go through this path.
 */
package app.car;

import androidx.car.app.CarAppService;

import com.soldevex.androidauto.JpCarService;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class HiltCarService extends CarAppService implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager once
     * another thread has published it.
     */
    public volatile ServiceComponentManager component;

    public final Object lock = new Object();
    public boolean injected = false;

    // Creates the component manager lazily, using double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new ServiceComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag limits injection to one run per instance, even if onCreate is entered again.
        if (!injected) {
            injected = true;
            ((CarServiceInjector) generatedComponent()).inject((JpCarService) this);
        }
        super.onCreate();
    }
}
