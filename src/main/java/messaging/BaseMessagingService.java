package messaging;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.soldevex.fcm.FcmMessagingService;

import app.fcm.FcmMessagingServiceInjector;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Injection base of the push service: injection runs once in onCreate, before super.onCreate, so
 * the injected fields are set before the first message or token arrives.
 */
public abstract class BaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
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
            ((FcmMessagingServiceInjector) generatedComponent()).injectFcmMessagingService((FcmMessagingService) this);
        }
        super.onCreate();
    }
}
