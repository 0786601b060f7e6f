/*
 * Gives an AppCompatActivity subclass Hilt injection and Hilt view models. The constructor
 * registers a ComponentInjectionListener with kind 1, to run once the context becomes available.
 * One lazily created ActivityComponentManager supplies the component for generatedComponent and
 * the SavedStateHandleHolder for onCreate. The holder stays in componentContext until onDestroy
 * clears it. View models come from Hilt's activity factory wrapped around the AppCompat default
 * factory.
 */
package app.delegate;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.callbacks3.ComponentInjectionListener;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseAppCompatActivity extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder componentContext;
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseAppCompatActivity() {
        addOnContextAvailableListener(new ComponentInjectionListener(this, 1));
    }

    public final ActivityComponentManager obtainComponentManager() {
        // Double-checked locking on the volatile field. Once the manager is set, callers skip the
        // lock. The second check inside the lock keeps two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Non-Hilt view models still come from the superclass factory passed in here.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        return obtainComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Component setup is skipped when the Application does not implement
        // GeneratedComponentManager, leaving componentContext null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = obtainComponentManager().getSavedStateHandleHolder();
            componentContext = holder;
            // The default creation extras are attached only when the holder reports invalid.
            if (holder.isInvalid()) {
                componentContext.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder componentHolder = componentContext;
        // The null check covers activities whose onCreate skipped the holder setup.
        if (componentHolder != null) {
            componentHolder.clear();
        }
    }
}
