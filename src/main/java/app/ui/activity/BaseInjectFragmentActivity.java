/*
 * An activity base for Hilt injection. Its constructor adds a context-available listener, and
 * getComponentManager builds the ActivityComponentManager on first demand for both
 * generatedComponent and onCreate. onCreate pulls the SavedStateHandleHolder out of that manager
 * and onDestroy clears it, so holder setup and teardown follow the activity lifecycle.
 */
package app.ui.activity;

import app.activityresult.ActivityInjectionListener;
import app.dialog2.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Activity base that lazily builds one ActivityComponentManager and creates a SavedStateHandleHolder in onCreate.
 * The default view model factory is wrapped.
 */
public abstract class BaseInjectFragmentActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder componentHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Starts false and is neither read nor written elsewhere in this class.
     */
    public boolean injected = false;

    public BaseInjectFragmentActivity() {
        // ComponentActivity fires these listeners during super.onCreate, so this one runs before
        // the holder is fetched below.
        addOnContextAvailableListener(new ActivityInjectionListener(this, 1));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        // The default factory from the superclass becomes the delegate inside Hilt's activity
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, defaultViewModelProviderFactory);
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        // Whichever thread calls first causes the manager to be created.
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // The volatile read skips locking once the manager exists. The second check under the lock
        // ensures that racing threads end up sharing a single manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is only made when the application is a GeneratedComponentManager. If not,
        // componentHolder is left null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            this.componentHolder = holder;
            // Extras are filled in only for a holder marked invalid. Otherwise its existing state
            // is left alone.
            if (holder.isInvalid()) {
                this.componentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder componentHolder = this.componentHolder;
        // Stays null when the application was not a GeneratedComponentManager, so onCreate never
        // assigned a holder.
        if (componentHolder != null) {
            componentHolder.clear();
        }
    }
}
