/*
 * Checkout base activity, generic over a CheckoutViewModel and its CheckoutDetails, that lazily
 * builds one Hilt ActivityComponentManager and serves its generated component. It wraps the
 * default view-model factory with Hilt's and owns a SavedStateHandleHolder from onCreate to
 * onDestroy. Its constructor registers ActivityInjectionListener with kind 0, which reads and sets
 * the injected flag and injects this activity as a StartStopCheckoutActivity through
 * StartStopCheckoutInjector.
 */
package app.activityresult;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.checkout3.CheckoutViewModel;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.soldevex.feature.checkout.data.model.CheckoutDetails;

public abstract class InjectedViewModelActivity<VM extends CheckoutViewModel<T>, T extends CheckoutDetails> extends BaseCheckoutActivity<VM, T> implements GeneratedComponentManager<Object> {

    /**
     * Written by ActivityInjectionListener; becomes true after the first injection, so later
     * callbacks skip it.
     */
    public boolean injected = false;
    public SavedStateHandleHolder contextHolder;
    public final Object componentLock = new Object();

    public InjectedViewModelActivity() {
        this.addOnContextAvailableListener(new ActivityInjectionListener(this, 0));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Volatile to support the double-checked creation in componentManager().
     */
    public volatile ActivityComponentManager componentManager;

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second null check under componentLock keeps racing threads from building two
                // managers.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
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
        if (getApplication() instanceof GeneratedComponentManager) {
            contextHolder = componentManager().getSavedStateHandleHolder();
            if (contextHolder.isInvalid()) {
                contextHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when the application was not a GeneratedComponentManager, because onCreate then
        // never assigns it.
        if (contextHolder != null) {
            contextHolder.clear();
        }
    }

}
