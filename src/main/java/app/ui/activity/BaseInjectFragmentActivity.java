package app.ui.activity;

import app.activityresult.ActivityInjectionListener;
import app.dialog2.BaseActivity;
import app.hilt.viewmodel.ViewModelFactories;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import component.ComponentHolder;
import component.ComponentManager;

import generated.GeneratedComponentHolder;

/**
 * Activity base that lazily builds one ComponentManager and creates a ComponentHolder in onCreate.
 * The default view model factory is wrapped.
 */
public abstract class BaseInjectFragmentActivity extends BaseActivity implements GeneratedComponentHolder {
    public ComponentHolder componentHolder;
    public volatile ComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public BaseInjectFragmentActivity() {
        // Registered at construction time so the listener runs once a context is first available.
        addOnContextAvailableListener(new ActivityInjectionListener(this, 1));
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
        // Double-checked locking. The volatile field publishes the manager safely, and the inner
        // check under the lock stops two threads creating separate managers.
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
        // The holder is only made when the application is a GeneratedComponentHolder. If not,
        // componentHolder is left null.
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
            // Releases the extras reference on destroy. Null is possible when onCreate did not
            // create a holder.
            componentHolder.creationExtras = null;
        }
    }
}
