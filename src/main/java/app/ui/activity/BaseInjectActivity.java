package app.ui.activity;

import app.activityresult.MultiContextListener;
import app.dialog2.BaseActivity;
import app.hilt.viewmodel.ViewModelFactories;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import component.ComponentHolder;
import component.ComponentManager;

import generated.GeneratedComponentHolder;

/**
 * Activity base that lazily owns a ComponentManager and a per-activity ComponentHolder. View
 * models are created through a factory wrapped around the default one.
 */
public abstract class BaseInjectActivity extends BaseActivity implements GeneratedComponentHolder {
    public ComponentHolder componentHolder;
    public volatile ComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public BaseInjectActivity() {
        // Registered in the constructor so the listener is attached before any context becomes
        // available.
        addOnContextAvailableListener(new MultiContextListener(this, 1));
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
        // Double-checked locking. The volatile field makes the unlocked read see a fully built
        // manager, and the lock ensures only one is ever created.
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
        // The holder is created only when the application is a GeneratedComponentHolder. Otherwise
        // componentHolder stays null.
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
            // Drops the creation extras on destroy. The null check covers the case where onCreate
            // never created a holder.
            componentHolder.creationExtras = null;
        }
    }
}
