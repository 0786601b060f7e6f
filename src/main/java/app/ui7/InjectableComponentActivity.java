/*
 * BaseActivity subclass that lazily builds one ActivityComponentManager and uses it for the
 * generated component, the Hilt view-model factory and the saved-state holder. The constructor
 * registers a ContextAvailableDispatcher with kind 4 to run when the context becomes available.
 * onCreate fills viewModelHolder after super.onCreate, and onDestroy clears it.
 */
package app.ui7;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.home.listeners.ContextAvailableDispatcher;
import app.dialog2.BaseActivity;

public abstract class InjectableComponentActivity
        extends BaseActivity
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public dagger.hilt.android.internal.managers.SavedStateHandleHolder viewModelHolder;

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public InjectableComponentActivity() {
        addOnContextAvailableListener(new ContextAvailableDispatcher(this, 4));
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // The volatile field plus a second check inside the lock means the manager is built at
        // most once, even if two threads race here.
        if (componentManager == null) {
            synchronized (componentLock) {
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
        // The holder is set only for a GeneratedComponentManager application. Otherwise it stays null.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            viewModelHolder = getComponentManager().getSavedStateHandleHolder();

            if (viewModelHolder.isInvalid()) {
                viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Unlike InjectableBaseActivity, onDestroy is not final here. An override that skips
     * super.onDestroy() also skips clearing the holder.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModelHolder != null) {
            viewModelHolder.clear();
        }
    }
}
