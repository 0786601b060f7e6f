/*
 * BaseActivity subclass that lazily builds one ActivityComponentManager for the generated
 * component, the Hilt view-model factory and the saved-state holder. The constructor registers a
 * ContextAvailableCallback with kind 0, whose branch checks and sets injected and then injects
 * through ThreeDSOneWebViewActivityInjector. onCreate fills viewModelHolder after super.onCreate,
 * and onDestroy clears it.
 */
package app.ui7;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.dialog2.BaseActivity;

public abstract class ThreeDSOneWebViewActivityBase extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder viewModelHolder;

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Read and set by the kind 0 branch of ContextAvailableCallback, not by this class.
     */
    public boolean injected = false;

    public ThreeDSOneWebViewActivityBase() {
        // Kind 0 selects the ThreeDSOneWebViewActivityBase branch of ContextAvailableCallback. Any
        // other value would cast this activity to AuthActivityBase.
        addOnContextAvailableListener(new ContextAvailableCallback(this, 0));
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // The volatile field plus a recheck under the lock builds the manager at most once across
        // threads.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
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
        // The holder is set only for a GeneratedComponentManager application, and stays null otherwise.
        if (this.getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            this.viewModelHolder = this.getComponentManager().getSavedStateHandleHolder();
            // A valid holder keeps its extras. Only an invalid one gets the default creation
            // extras.
            if (this.viewModelHolder.isInvalid()) {
                this.viewModelHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.viewModelHolder != null) {
            this.viewModelHolder.clear();
        }
    }
}
