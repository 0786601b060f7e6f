/*
 * BaseActivity subclass that creates its ActivityComponentManager on first use and serves the
 * generated component, the Hilt view-model factory and the saved-state holder from it. The
 * constructor registers a MultiContextListener with kind 3 for context availability. onCreate
 * reads the holder only when the application is a GeneratedComponentManager and gives an invalid
 * holder the default creation extras. onDestroy, which subclasses cannot override, clears the
 * holder.
 */
package app.ui7;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.activityresult.MultiContextListener;
import app.dialog2.BaseActivity;

public abstract class InjectableBaseActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {


    public dagger.hilt.android.internal.managers.SavedStateHandleHolder viewModelHolder;


    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public InjectableBaseActivity() {
        addOnContextAvailableListener(new MultiContextListener(this,3));
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // The first null check skips the lock once the manager exists. The second, under
        // componentLock, keeps two racing threads from building two managers.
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
        // Without a GeneratedComponentManager application, viewModelHolder stays null and the null check in onDestroy
        // matters.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            viewModelHolder = getComponentManager().getSavedStateHandleHolder();
            // A holder that is still valid keeps its extras. Only an invalid one is given this
            // activity's default creation extras.
            if (viewModelHolder.isInvalid()) {
                viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (viewModelHolder != null) {
            viewModelHolder.clear();
        }
    }
}
