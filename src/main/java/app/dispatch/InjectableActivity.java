/*
 * A base activity that connects Hilt-generated components to a ComponentActivity. The constructor
 * registers a context listener that performs injection once. The component manager is built lazily
 * and only once, even across threads. A SavedStateHandleHolder is obtained in onCreate and cleared
 * in onDestroy, and view models are created through Hilt's default activity factory.
 */
package app.dispatch;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.activity.ComponentActivity;
import android.content.Context;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class InjectableActivity extends ComponentActivity implements GeneratedComponentManager<Object> {

    /**
     * The field is volatile so that the double-checked creation in getComponentManager shows other
     * threads a fully constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * ActivityInjectionListener kind 0 sets this to true before calling injectSearchActivity, so
     * repeated context callbacks inject only once.
     */
    public boolean injected = false;

    public InjectableActivity() {
        // ComponentActivity dispatches context-available listeners inside its own onCreate.
        // Injection therefore happens during super.onCreate, before the holder setup that follows
        // it.
        addOnContextAvailableListener(new ActivityInjectionListener(this, 0));
    }

    /**
     * The outer null check skips the lock once a manager exists. The inner check stops two threads
     * that both saw null from building two managers.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public SavedStateHandleHolder viewModelHandle;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application app = getApplication();
        // If the Application is not a GeneratedComponentManager, setup stops here and
        // viewModelHandle stays null. onDestroy checks for that null.
        if (!(app instanceof GeneratedComponentManager)) {
            return;
        }
        SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
        this.viewModelHandle = holder;
        // Only an invalid holder is given the default creation extras; a valid holder keeps its
        // existing state.
        if (holder.isInvalid()) {
            this.viewModelHandle.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.viewModelHandle;
        if (holder != null) {
            holder.clear();
        }
    }
}
