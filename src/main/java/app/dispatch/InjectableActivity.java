package app.dispatch;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.hilt.viewmodel.ViewModelFactories;

import base.ComponentActivity2;

import components.GeneratedComponentHolder;

import managers.ComponentHolder;
import managers.ComponentManager;

/**
 * Registers kind 0 injection in its constructor, so injection runs when the context becomes
 * available.
 */
public abstract class InjectableActivity extends ComponentActivity2 implements GeneratedComponentHolder {

    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    public InjectableActivity() {
        addOnContextAvailableListener(new ActivityInjectionListener(this, 0));
    }

    /**
     * Double-checked locking: the volatile field lets other threads see a fully built manager, and
     * the lock stops two threads from each creating one.
     */
    public final ComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public ComponentHolder viewModelHandle;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForActivity(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application app = getApplication();
        // If the application holds no generated component, no holder is created and
        // viewModelHandle stays null.
        if (!(app instanceof GeneratedComponentHolder)) {
            return;
        }
        ComponentHolder holder = getComponentManager().createHolder();
        this.viewModelHandle = holder;
        if (holder.isReady()) {
            this.viewModelHandle.creationExtras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ComponentHolder holder = this.viewModelHandle;
        // viewModelHandle is still null when onCreate returned early, so the null check is needed.
        if (holder != null) {
            holder.creationExtras = null;
        }
    }
}
