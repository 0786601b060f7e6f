/*
 * Hooks AddVehicleFragment into Hilt dependency injection. On attach, inject wraps the base
 * context through FragmentComponentManager, and generatedComponent lazily builds one component
 * manager per instance. The concrete fragment is then member-injected once, guarded by the
 * injected flag. getContext and onGetLayoutInflater hand out Hilt-wrapped contexts so lookups and
 * inflated views resolve through this fragment's component. getDefaultViewModelProviderFactory
 * routes view model creation through Hilt's fragment factory. inject has to run after
 * super.onAttach, because it reads super.getContext() to build the wrapper.
 */
package app.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragment.BaseFragment;
import com.soldevex.feature.usermanagement.ui.fragment.AddVehicleFragment;

public abstract class AddVehicleFragmentBase extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Set by the first inject call and never cleared in this class; null means no attach has
     * wrapped a context yet, which the check in onAttach(Activity) relies on.
     */
    public android.content.ContextWrapper hiltContext;
    /**
     * Holds the FragmentGetContextFix flag read when the wrapper is built; getContext uses it to
     * decide whether to keep returning the wrapper once the base context is null.
     */
    public boolean contextInjected;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManagerCache;
    public final Object componentManagerLock = new Object();
    /**
     * Makes member injection happen once, even when both onAttach overloads run for the same
     * attach.
     */
    public boolean injected = false;

    /**
     * The screen's command handlers: registerViewModel hands each result the view model produces
     * (a looked-up vehicle or an added vehicle) to every one of them, in order.
     */
    public final java.util.ArrayList<app.home.callbacks.CommandHandler> commandHandlers = new java.util.ArrayList<>();

    /**
     * Only the first call, made while hiltContext is null, builds the wrapper and reads the flag,
     * so later calls from either onAttach or getContext do nothing.
     */
    public final void inject() {
        if (hiltContext == null) {
            hiltContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag false, callers get null instead of the wrapper;
        // otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        inject();
        return hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models requested through the default factory come from Hilt's fragment factory,
        // built from this fragment and the superclass factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile read skips the lock once the cache is set, and the
        // check inside the lock stops two threads from each creating an dagger.hilt.android.internal.managers.FragmentComponentManager.
        if (componentManagerCache == null) {
            synchronized (componentManagerLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManagerCache.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        // The cast to AddVehicleFragment requires this base to be extended only by that class; any
        // other subclass fails here with a ClassCastException.
        if (!injected) {
            injected = true;
            ((AddVehicleFragmentInjector) generatedComponent()).injectAddVehicleFragment((AddVehicleFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater;
        onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The returned inflater is a clone whose context wraps the parent inflater, so views
        // inflated for this fragment see its component.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper hiltContext = this.hiltContext;
        // Fails when hiltContext already exists and dagger.hilt.android.internal.managers.FragmentComponentManager.b of it is not this activity, as the
        // message states.
        dagger.hilt.internal.Preconditions.checkState(hiltContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(hiltContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Same once-only injection as onAttach(Context); whichever overload gets here first
        // performs it.
        inject();
        if (!injected) {
            injected = true;
            ((AddVehicleFragmentInjector) generatedComponent()).injectAddVehicleFragment((AddVehicleFragment) this);
        }
    }
}
