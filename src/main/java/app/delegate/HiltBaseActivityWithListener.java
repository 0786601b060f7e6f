/*
 * Connects a BaseActivity subclass to Hilt. The constructor registers a ContextListener with kind
 * 1 before any context exists, so that listener runs once the activity's context becomes
 * available. generatedComponent and onCreate both reach the component through one lazily created
 * ActivityComponentManager. onCreate keeps that manager's SavedStateHandleHolder in
 * componentContext, and onDestroy clears it.
 */
package app.delegate;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.dialog2.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import auth.sociallogin.ContextListener;

public abstract class HiltBaseActivityWithListener extends BaseActivity implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder componentContext;
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseActivityWithListener() {
        addOnContextAvailableListener(new ContextListener(this, 1));
    }

    /**
     * Volatile field plus lock, so concurrent callers share a single ActivityComponentManager. The inner
     * check stops a second one being created.
     */
    public final ActivityComponentManager obtainComponentManager() {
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
        // Hilt's factory is built around the superclass factory, so view models that Hilt does not
        // provide still come from the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        return obtainComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With an Application that is not a GeneratedComponentManager, no manager is created here
        // and componentContext stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = obtainComponentManager().getSavedStateHandleHolder();
            componentContext = holder;
            // Extras are set only when the holder reports invalid; otherwise the holder is left as
            // it is.
            if (holder.isInvalid()) {
                componentContext.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Read into a local and null-checked, because onCreate may never have assigned a holder.
        SavedStateHandleHolder componentHolder = componentContext;
        if (componentHolder != null) {
            componentHolder.clear();
        }
    }
}
