package app.ui.activity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.home.listeners.ContextAvailableDispatcher;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * AppCompat-based activity with the same lazy ActivityComponentManager and per-activity SavedStateHandleHolder as
 * the other inject bases. View models come through a wrapped default factory.
 */
public abstract class BaseInjectAppCompatActivity extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder componentHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public BaseInjectAppCompatActivity() {
        // Added in the constructor so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(new ContextAvailableDispatcher(this, 2));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, defaultViewModelProviderFactory);
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking. The volatile read avoids locking after the first call, and the
        // synchronized recheck ensures a single ActivityComponentManager instance.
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
        // No holder is created unless the application is a GeneratedComponentManager. In that case
        // componentHolder remains null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            this.componentHolder = holder;
            if (holder.isInvalid()) {
                this.componentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder componentHolder = this.componentHolder;
        if (componentHolder != null) {
            // Clears the stored extras when destroyed. The null check handles activities whose
            // onCreate skipped holder creation.
            componentHolder.clear();
        }
    }
}
