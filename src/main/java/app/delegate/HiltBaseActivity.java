/*
 * Connects a BaseActivity subclass to Hilt. The constructor registers an ActivityContextListener
 * with kind 0, which injects the subclass as a DriverBookingDetailsActivity once the context
 * exists. generatedComponent and onCreate both reach the component through one lazily created
 * ActivityComponentManager. onCreate keeps that manager's SavedStateHandleHolder in
 * componentContext, and onDestroy clears it. View models come from Hilt's activity factory layered
 * over the default one.
 */
package app.delegate;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.dialog2.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder componentContext;
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 0));
    }

    public final ActivityComponentManager obtainComponentManager() {
        // Double-checked locking on the volatile field. The outer check skips the lock once the
        // manager exists, and the inner check stops two racing threads from each creating one.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        return obtainComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = obtainComponentManager().getSavedStateHandleHolder();
            componentContext = holder;
            if (holder.isInvalid()) {
                componentContext.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder componentHolder = componentContext;
        // componentContext is null when the Application is not a GeneratedComponentManager,
        // because onCreate then skips the holder setup.
        if (componentHolder != null) {
            componentHolder.clear();
        }
    }
}
