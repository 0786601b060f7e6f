/*
 * Injects an ErrorOverlayActivity once, through a lazily built activity component, and supplies
 * the matching ViewModel factory. The constructor's context listener sets injected before
 * injecting, so a second dispatch does nothing. componentManager() builds the manager under
 * componentLock with a second null check, so racing threads share one instance. The default
 * factory wraps the superclass factory through Hilt's getActivityFactory.
 */
package app.callbacks3;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.soldevex.error.ErrorOverlayActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Injection base of the error overlay: the overlay is injected through its activity component as
 * soon as its context is available, before onCreate runs.
 */
public abstract class BaseComponentActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * volatile lets the unlocked first check see a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseComponentActivity() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((ErrorOverlayActivityInjector) generatedComponent()).injectErrorOverlayActivity((ErrorOverlayActivity) this);
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
