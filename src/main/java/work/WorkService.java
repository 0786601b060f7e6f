package work;

import androidx.core.app.JobIntentService;

import com.soldevex.data.manager.receivers.NearingMaxStayService;

import app.receivers.NearingMaxStayServiceInjector;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Injection base of the nearing-max-stay work service: injection runs once in onCreate, before
 * super.onCreate, so the injected fields are set before the first work item is handled.
 */
public abstract class WorkService extends JobIntentService implements GeneratedComponentManager<Object> {
    public volatile ServiceComponentManager component;
    public final Object lock = new Object();
    public boolean injected = false;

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
        if (!injected) {
            injected = true;
            ((NearingMaxStayServiceInjector) generatedComponent()).injectNearingMaxStayService((NearingMaxStayService) this);
        }
        super.onCreate();
    }
}
