package app.delegate;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.dialog2.BaseActivity;
import app.hilt.holder.GeneratedComponentHolder;
import app.hilt.manager.ComponentHolder;
import app.hilt.manager.ComponentManager;
import app.hilt.viewmodel.ViewModelFactories;

/**
 * Hilt base for PpomDetailsFormActivity. It registers the listener with kind 0 so injection runs
 * when the context becomes available.
 */
public abstract class PpomDetailsHiltBaseActivity extends BaseActivity implements GeneratedComponentHolder {
    public ComponentHolder componentContext;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public PpomDetailsHiltBaseActivity() {
        addOnContextAvailableListener(new PpomUserManagementContextListener(this, 0));
    }

    /**
     * Double-checked locking on a volatile field yields exactly one manager, even when first
     * called from several threads.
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
        // When the Application is not a GeneratedComponentHolder, no holder is attached and
        // componentContext stays null.
        if (getApplication() instanceof GeneratedComponentHolder) {
            ComponentHolder holder = obtainComponentManager().holder();
            componentContext = holder;
            // Extras are stored only if the holder needs them for view model creation.
            if (holder.needsExtras()) {
                componentContext.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // componentContext may be null if onCreate skipped setup. Clearing extras drops this
        // activity's creation data from the holder.
        ComponentHolder componentHolder = componentContext;
        if (componentHolder != null) {
            componentHolder.extras = null;
        }
    }
}
