/*
 * Base activity that lazily builds one Hilt ActivityComponentManager per instance and serves its
 * generated component. It also wraps the default view-model factory with Hilt's activity factory
 * and ties a SavedStateHandleHolder to the activity's life. The constructor registers a
 * ContextAvailableDispatcher with kind 1, which runs once the context becomes available. onCreate
 * fetches the holder only if the application is itself a GeneratedComponentManager, and onDestroy
 * clears it.
 */
package app.activityresult;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.dialog2.BaseActivity;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.home.listeners.ContextAvailableDispatcher;

public abstract class InjectedComponentActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so a thread that reads it outside the lock sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder contextHolder;

    public InjectedComponentActivity() {
        this.addOnContextAvailableListener(new ContextAvailableDispatcher(this, 1));
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                // Rechecked under the lock so two threads that both pass the first check still
                // create only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.contextHolder = this.componentManager().getSavedStateHandleHolder();
            // Extras are set only while the holder reports invalid, so a holder that is already
            // valid keeps its extras.
            if (this.contextHolder.isInvalid()) {
                this.contextHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when the application was not a GeneratedComponentManager during onCreate.
        if (this.contextHolder != null) {
            this.contextHolder.clear();
        }
    }
}
