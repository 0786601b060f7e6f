/*
 * Lazily creates one Hilt activity component manager, uses its component to inject the
 * AndroidAutoSetupActivity subclass when a context first becomes available, and sends default view
 * model creation through Hilt's activity factory. When the application is itself a Hilt component
 * manager, onCreate takes the saved-state holder from the component manager, and onDestroy clears
 * it.
 */
package quavemex.autosetup;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.dialog2.BaseActivity;
import com.soldevex.feature.quavemex.AndroidAutoSetupActivity;

/**
 * Injection base of AndroidAutoSetupActivity: it owns the activity's component and injects the
 * activity once, as soon as its context is available (before onCreate).
 */
public abstract class BaseAutoSetupActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public dagger.hilt.android.internal.managers.SavedStateHandleHolder viewModelHolder;

    /**
     * Volatile, so the unlocked null check sees a manager that another thread has fully built.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public BaseAutoSetupActivity() {
        // The casts hold only when the subclass is AndroidAutoSetupActivity and the component
        // implements AndroidAutoSetupInjector.
        addOnContextAvailableListener(context -> {
            // The flag stops a second injection if the listener runs again.
            if (!injected) {
                injected = true;
                ((AndroidAutoSetupInjector) generatedComponent()).inject((AndroidAutoSetupActivity) this);
            }
        });
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checking again inside the lock means two threads that both pass the first check
                // still create only one manager.
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this check fails, viewModelHolder stays null, and onDestroy tests for that.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            viewModelHolder = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder gets this activity's default creation extras.
            if (viewModelHolder.isInvalid()) {
                viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModelHolder != null) {
            viewModelHolder.clear();
        }
    }
}
