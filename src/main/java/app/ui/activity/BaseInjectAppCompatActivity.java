package app.ui.activity;

import app.hilt.viewmodel.ViewModelFactories;
import app.home.listeners.ContextAvailableDispatcher;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import component.ComponentHolder;
import component.ComponentManager;

import generated.GeneratedComponentHolder;

/**
 * AppCompat-based activity with the same lazy ComponentManager and per-activity ComponentHolder as
 * the other inject bases. View models come through a wrapped default factory.
 */
public abstract class BaseInjectAppCompatActivity extends androidx.appcompat.app.d_2 implements GeneratedComponentHolder {
    public ComponentHolder componentHolder;
    public volatile ComponentManager componentManager;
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
        return ViewModelFactories.createForActivity(this, defaultViewModelProviderFactory);
    }

    @Override // generated.GeneratedComponentHolder
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ComponentManager getComponentManager() {
        // Double-checked locking. The volatile read avoids locking after the first call, and the
        // synchronized recheck ensures a single ComponentManager instance.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // No holder is created unless the application is a GeneratedComponentHolder. In that case
        // componentHolder remains null.
        if (getApplication() instanceof GeneratedComponentHolder) {
            ComponentHolder holder = getComponentManager().createComponentHolder();
            this.componentHolder = holder;
            if (holder.needsCreationExtras()) {
                this.componentHolder.creationExtras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        ComponentHolder componentHolder = this.componentHolder;
        if (componentHolder != null) {
            // Clears the stored extras when destroyed. The null check handles activities whose
            // onCreate skipped holder creation.
            componentHolder.creationExtras = null;
        }
    }
}
