/*
 * Hilt base for AddPromoFragment that owns its own fragment component, wraps its context and
 * injects on attach. generatedComponent creates the FragmentComponentManager lazily behind a lock.
 * The onAttach overloads build the context wrapper and then inject through
 * AddPromoFragmentInjector exactly once. getContext, onGetLayoutInflater and the default
 * view-model factory all route through Hilt so that lookups, views and view models see this
 * component.
 */
package app.hilt.promotion;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soldevex.feature.usermanagement.ui.fragment.promotion.AddPromoFragment;

import app.fragment.BaseFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class AddPromoFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so the unlocked first check in generatedComponent sees a manager that another
     * thread has finished building.
     */
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    public ContextWrapper componentManager;
    public boolean hostContextChecked;
    public boolean injected = false;

    public AddPromoFragmentBase() {
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.hostContextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Without a host context, and with the flag false, this returns null rather than building
        // a wrapper around a missing context.
        if (super.getContext() == null && !this.hostContextChecked) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory from the superclass is kept as the fallback inside the Hilt factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // The flag is set before injecting, so a second attach through either overload does not
        // inject again.
        if (!this.injected) {
            this.injected = true;
            ((AddPromoFragmentInjector) generatedComponent()).injectAddPromoFragment((AddPromoFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by the cloned inflater get a context wrapped for this fragment's
        // component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // Fails if an earlier attach wrapped a different activity, so a retained instance cannot
        // move between activities.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((AddPromoFragmentInjector) generatedComponent()).injectAddPromoFragment((AddPromoFragment) this);
        }
    }
}
