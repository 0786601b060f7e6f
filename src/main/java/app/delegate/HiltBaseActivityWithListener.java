package app.delegate;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.dialog2.BaseActivity;
import app.hilt.holder.GeneratedComponentHolder;
import app.hilt.manager.ComponentHolder;
import app.hilt.manager.ComponentManager;
import app.hilt.viewmodel.ViewModelFactories;
import auth.sociallogin.ContextListener;

/**
 * Same Hilt base pattern, but injection is driven by ContextListener with kind 1, registered at
 * construction.
 */
public abstract class HiltBaseActivityWithListener extends BaseActivity implements GeneratedComponentHolder {
    public ComponentHolder componentContext;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseActivityWithListener() {
        addOnContextAvailableListener(new ContextListener(this, 1));
    }

    /**
     * Volatile field plus lock, so concurrent callers share a single ComponentManager. The inner
     * check stops a second one being created.
     */
    public final ComponentManager obtainComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForActivity(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // app.hilt.holder.GeneratedComponentHolder
    public final Object generatedComponent() {
        return obtainComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup only happens when the Application exposes a generated component. Otherwise
        // componentContext remains null.
        if (getApplication() instanceof GeneratedComponentHolder) {
            ComponentHolder holder = obtainComponentManager().holder();
            componentContext = holder;
            // Creation extras are copied into the holder only when it requests them.
            if (holder.needsExtras()) {
                componentContext.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null check covers the case where onCreate skipped setup. Clearing extras keeps the
        // holder from retaining them after destroy.
        ComponentHolder componentHolder = componentContext;
        if (componentHolder != null) {
            componentHolder.extras = null;
        }
    }
}
