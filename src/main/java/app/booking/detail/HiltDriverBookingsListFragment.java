/*
 * Adds Hilt field injection to DriverBookingsListFragment on top of BaseFragment. The first
 * onAttach lazily builds the fragment component, casts it to DriverBookingsListFragmentInjector
 * and injects this fragment cast to DriverBookingsListFragment. getContext, the layout inflater
 * and the default ViewModel factory are routed through Hilt, so views and view models created here
 * resolve from that one component.
 */
package app.booking.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragment.BaseFragment;

import com.soldevex.feature.bookings.ui.fragment.DriverBookingsListFragment;

public abstract class HiltDriverBookingsListFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile because generatedComponent reads it without the lock, so a non-null value is seen
     * fully built.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public android.content.ContextWrapper componentContext;
    /**
     * Recorded with componentContext; when true, getContext returns the wrapper even after the
     * host context becomes null.
     */
    public boolean externalContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initializeContext() {
        // The wrapper is made once and kept, which is why onAttach(Activity) verifies it belongs
        // to the activity now attaching.
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            externalContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final Context getContext() {
        // Before attach, or after detach when externalContext is false, the fragment reports no
        // context.
        if (super.getContext() == null && !externalContext) {
            return null;
        } else {
            initializeContext();
            return componentContext;
        }
    }

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final Object generatedComponent() {
        if (componentManager == null) {
            Object object = componentLock;
            // Double-checked locking: the inner test keeps threads that both saw null from
            // creating two managers.
            synchronized (object) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        if (!injected) {
            // Flag is set before inject runs, so both onAttach overloads together, or a failed
            // inject, cause only one injection.
            injected = true;
            ((DriverBookingsListFragmentInjector) generatedComponent()).inject((DriverBookingsListFragment) this);
        }
    }

    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutinflater = super.onGetLayoutInflater(bundle);
        // Returns a clone of the inflater whose context is wrapped for this fragment, so inflated
        // views see its component.
        return layoutinflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutinflater, this));
    }

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentContext = this.componentContext;
        // Raises IllegalStateException when a fragment is reattached to a different activity than
        // its kept wrapper refers to.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!injected) {
            injected = true;
            ((DriverBookingsListFragmentInjector) generatedComponent()).inject((DriverBookingsListFragment) this);
        }
    }
}
