package app.delegate;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.callbacks3.ComponentInjectionListener;
import app.hilt.holder.GeneratedComponentHolder;
import app.hilt.manager.ComponentHolder;
import app.hilt.manager.ComponentManager;
import app.hilt.viewmodel.ViewModelFactories;

/**
 * Hilt base built on the same pattern as HiltBaseActivity, but registering
 * ComponentInjectionListener with kind 1.
 */
public abstract class HiltBaseAppCompatActivity extends androidx.appcompat.app.d_2 implements GeneratedComponentHolder {
    public ComponentHolder componentContext;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseAppCompatActivity() {
        addOnContextAvailableListener(new ComponentInjectionListener(this, 1));
    }

    /**
     * Lazy, thread-safe creation through volatile double-checked locking. Exactly one manager is
     * made per activity.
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
        // Component setup is skipped when the Application does not implement
        // GeneratedComponentHolder, leaving componentContext null.
        if (getApplication() instanceof GeneratedComponentHolder) {
            ComponentHolder holder = obtainComponentManager().holder();
            componentContext = holder;
            // Extras are attached only if the holder reports it needs them.
            if (holder.needsExtras()) {
                componentContext.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Guards null because onCreate may not have set componentContext. Dropping extras releases
        // this activity's creation data from the holder.
        ComponentHolder componentHolder = componentContext;
        if (componentHolder != null) {
            componentHolder.extras = null;
        }
    }
}
