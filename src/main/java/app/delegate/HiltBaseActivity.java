package app.delegate;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.dialog2.BaseActivity;
import app.hilt.holder.GeneratedComponentHolder;
import app.hilt.manager.ComponentHolder;
import app.hilt.manager.ComponentManager;
import app.hilt.viewmodel.ViewModelFactories;

/**
 * Hilt base for DriverBookingDetailsActivity. The constructor registers the listener that injects
 * before onCreate.
 */
public abstract class HiltBaseActivity extends BaseActivity implements GeneratedComponentHolder {
    public ComponentHolder componentContext;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 0));
    }

    /**
     * Double-checked locking. The field is volatile, so other threads never see a half-built
     * manager, and only one manager is ever created.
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
        // The holder is only set up when the Application exposes a generated component. Otherwise
        // componentContext stays null.
        if (getApplication() instanceof GeneratedComponentHolder) {
            ComponentHolder holder = obtainComponentManager().holder();
            componentContext = holder;
            // Creation extras are only copied in when the holder asks for them.
            if (holder.needsExtras()) {
                componentContext.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears extras after destroy so the holder no longer references this activity's creation
        // extras. Does nothing if onCreate skipped setup.
        ComponentHolder componentHolder = componentContext;
        if (componentHolder != null) {
            componentHolder.extras = null;
        }
    }
}
