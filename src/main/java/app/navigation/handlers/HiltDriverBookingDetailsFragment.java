/*
 * Hilt plumbing for EvDriverBookingDetailsFragment on top of BaseFragment, with all members final.
 * A lazily built FragmentComponentManager supplies the component, and the context, inflater and
 * default view-model factory are wrapped so they resolve against it. On attach the context wrapper
 * is built first. Then the component injects this fragment once through
 * DriverBookingDetailsInjector.
 */
package app.navigation.handlers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soldevex.feature.bookings.ui.fragment.details.EvDriverBookingDetailsFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.fragment.BaseFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltDriverBookingDetailsFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Copied from the host context at the first ensureContextWrapper call; false before it.
     */
    public boolean disableGetContextFix;
    public boolean injected = false;
    /**
     * Null until the first attach or the first getContext call that has a host.
     */
    public ContextWrapper contextWrapper;

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: called before attach, the super context is null and the flag is false, so null
        // comes back without building a wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass one; a new wrapper is returned on each call.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock after the first call; the inner check covers two threads
        // racing past the outer one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Guarded so the two onAttach overloads together, or a repeated attach, inject only once.
        if (!this.injected) {
            this.injected = true;
            ((DriverBookingDetailsInjector) generatedComponent()).inject((EvDriverBookingDetailsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater anew so inflated views get this fragment's component
        // context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.contextWrapper;
        // Rejects a second attach to a different activity than the one the existing wrapper holds.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((DriverBookingDetailsInjector) generatedComponent()).inject((EvDriverBookingDetailsFragment) this);
        }
    }
}
