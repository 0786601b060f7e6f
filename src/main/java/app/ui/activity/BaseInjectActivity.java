/*
 * An activity base for Hilt injection. The constructor registers a context-available listener, and
 * getComponentManager creates one ActivityComponentManager on first use; generatedComponent and
 * onCreate both reach it that way. onCreate takes the SavedStateHandleHolder from that manager and
 * onDestroy clears it, so the holder's setup and cleanup follow the activity lifecycle.
 */
package app.ui.activity;

import app.activityresult.MultiContextListener;
import app.dialog2.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Activity base that lazily owns an ActivityComponentManager and a per-activity SavedStateHandleHolder. View
 * models are created through a factory wrapped around the default one.
 */
public abstract class BaseInjectActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder componentHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Starts false and is neither read nor written elsewhere in this class.
     */
    public boolean injected = false;

    public BaseInjectActivity() {
        // ComponentActivity dispatches such listeners inside super.onCreate, so this one runs
        // before the holder setup in onCreate.
        addOnContextAvailableListener(new MultiContextListener(this, 1));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        // The platform's default factory is handed to Hilt's activity factory as the delegate it
        // wraps.
        return DefaultViewModelFactories.getActivityFactory(this, defaultViewModelProviderFactory);
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        // The first call here, from any thread, triggers creation of the manager.
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking on a volatile field. After the first creation the lock is
        // skipped, and the recheck inside the lock stops two racing threads from each building a
        // manager.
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
        // The holder is created only when the application is a GeneratedComponentManager. Otherwise
        // componentHolder stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            this.componentHolder = holder;
            // Creation extras are set only when the holder reports itself invalid. A valid holder
            // keeps the state it already has.
            if (holder.isInvalid()) {
                this.componentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder componentHolder = this.componentHolder;
        // Null when onCreate skipped the holder because the application was not a
        // GeneratedComponentManager.
        if (componentHolder != null) {
            componentHolder.clear();
        }
    }
}
