package app.activityresult;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.checkout3.CheckoutViewModel;
import app.hilt.components.ComponentHolder;
import app.hilt.components.ComponentManager;
import app.hilt.internal.GeneratedComponentHolder;
import app.hilt.viewmodel.ViewModelFactories;

import com.soldevex.feature.checkout.data.model.CheckoutDetails;

/**
 * Injected through ActivityInjectionListener kind 0. That kind casts the owner to
 * StartStopCheckoutActivity, so concrete subclasses must be that type.
 */
public abstract class InjectedViewModelActivity<VM extends CheckoutViewModel<T>, T extends CheckoutDetails> extends BaseCheckoutActivity<VM, T> implements GeneratedComponentHolder {

    public boolean injected = false;
    public ComponentHolder contextHolder;
    public final Object componentLock = new Object();

    public InjectedViewModelActivity() {
        // Kind 0 selects the checkout branch of the listener.
        this.addOnContextAvailableListener(new ActivityInjectionListener(this, 0));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForActivity(this, super.getDefaultViewModelProviderFactory());
    }

    public volatile ComponentManager componentManager;

    /**
     * Double-checked locking. The volatile field ensures a single manager is visible to all
     * threads.
     */
    public final ComponentManager componentManager() {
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
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder exists only when the application holds a generated component. Otherwise
        // contextHolder stays null.
        if (getApplication() instanceof GeneratedComponentHolder) {
            contextHolder = componentManager().createHolder();
            // Default extras are set only on an empty holder, so existing extras are not replaced.
            if (contextHolder.isEmpty()) {
                contextHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The extras reference is dropped on destroy. A null holder means onCreate skipped
        // creating one.
        if (contextHolder != null) {
            contextHolder.extras = null;
        }
    }

}
