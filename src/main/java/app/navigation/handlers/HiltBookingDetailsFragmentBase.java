/*
 * Hilt plumbing for BookingDetailsFragment on top of BaseFragment: a lazily built component
 * manager, a component-aware context and inflater, Hilt's view-model factory, and injection
 * through BookingDetailsInjector. Unlike the other bases here, injection sits in an overridable
 * injectFragment. getContext, both onAttach overloads and onGetLayoutInflater are not final, so a
 * subclass can replace them. Each onAttach builds the wrapper and then calls injectFragment.
 */
package app.navigation.handlers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.fragment.BaseFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBookingDetailsFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so a manager built under the lock is fully visible to the lock-free first check.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean disableGetContextFix;
    public boolean injected = false;
    public ContextWrapper contextWrapper;

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only when the wrapper is first created; it stays false until then.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * An override replaces this guard as well, so it does not share the injected flag unless it
     * checks it itself.
     */
    public void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            ((BookingDetailsInjector) generatedComponent()).inject((BookingDetailsFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Null before the first attach, when the fix flag is still false; with the fix disabled,
        // the wrapper outlives the host context.
        if (super.getContext() != null || this.disableGetContextFix) {
            ensureContextWrapper();
            return this.contextWrapper;
        }
        return null;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is wrapped around the superclass factory on every call.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the lock is taken only while no manager exists.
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
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater anew on each call so inflated views resolve against this fragment's
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.contextWrapper;
        // Stays true when no wrapper exists yet or the wrapper's activity is the one attaching;
        // any other case fails the check below.
        boolean sameContext = true;
        if (hiltContextWrapper != null && FragmentComponentManager.findActivity(hiltContextWrapper) != activity) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Goes through the overridable hook, so a subclass's own injection happens here.
        injectFragment();
    }
}
