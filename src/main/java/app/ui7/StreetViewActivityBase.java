/*
 * BaseActivity subclass that injects a StreetViewActivity through a lazily built
 * ActivityComponentManager. The constructor registers a StreetViewActivityInjectionCallback. When
 * the context becomes available, that callback checks and sets injected, then casts
 * generatedComponent() to StreetViewActivityInjector. The same manager supplies the Hilt
 * view-model factory and, in onCreate, the saved-state holder that onDestroy clears.
 */
package app.ui7;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.dialog2.BaseActivity;

public abstract class StreetViewActivityBase extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public dagger.hilt.android.internal.managers.SavedStateHandleHolder viewModelHolder;

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Shared with StreetViewActivityInjectionCallback, which sets it before injecting so a second
     * context callback does nothing.
     */
    public boolean injected = false;

    public StreetViewActivityBase() {
        addOnContextAvailableListener(new StreetViewActivityInjectionCallback(this));
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // Double-checked locking on componentLock. The volatile field lets the outer check skip
        // the lock once the manager is set.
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
        // For an application that is not GeneratedComponentManager, viewModelHolder stays null, and onDestroy's null
        // check covers that.
        if (this.getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            this.viewModelHolder = this.getComponentManager().getSavedStateHandleHolder();
            // Only an invalid holder is given the default creation extras. A valid one keeps the
            // extras it already has.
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
