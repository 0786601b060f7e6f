/*
 * Connects the Ppom details form activity to Hilt. The constructor registers a
 * PpomUserManagementContextListener with kind 0. Once the context is ready, that listener casts
 * this object to PpomDetailsFormActivity and injects it through PpomDetailsInjector, so a subclass
 * of any other type fails there with ClassCastException. generatedComponent and onCreate share one
 * lazily created ActivityComponentManager. onCreate stores its SavedStateHandleHolder, which
 * onDestroy clears.
 */
package app.delegate;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.dialog2.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class PpomDetailsHiltBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder componentContext;
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public PpomDetailsHiltBaseActivity() {
        addOnContextAvailableListener(new PpomUserManagementContextListener(this, 0));
    }

    public final ActivityComponentManager obtainComponentManager() {
        // Double-checked locking on the volatile field. The inner check under the lock keeps
        // concurrent first callers from creating two managers.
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
        // Hilt's activity factory wraps the superclass factory, which still serves view models
        // Hilt does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        return obtainComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the Application is not a GeneratedComponentManager, no holder is attached and
        // componentContext stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = obtainComponentManager().getSavedStateHandleHolder();
            componentContext = holder;
            // The holder gets the default creation extras only when it reports invalid.
            if (holder.isInvalid()) {
                componentContext.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder componentHolder = componentContext;
        // A local copy is null-checked because componentContext is never set when onCreate skipped
        // the holder setup.
        if (componentHolder != null) {
            componentHolder.clear();
        }
    }
}
