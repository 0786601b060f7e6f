/*
 * Hilt base for SearchPlaceFragment on top of BaseFragment. It gives the fragment a wrapped
 * context, lazily builds its Hilt component, and injects it once on attach through
 * SearchPlaceFragmentInjector. inject has to create the wrapper before the component is requested.
 * getContext, the layout inflater and the default view-model factory all use Hilt, so every path
 * sees one component. The injected flag is common to both onAttach overloads, so injection happens
 * once whichever overload the system calls.
 */
package app.searchparking.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragment.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.soldevex.feature.searchparking.ui.fragment.SearchPlaceFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltSearchPlaceFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Context wrapper created on the first inject and kept afterwards.
     */
    public ContextWrapper componentContext;
    /**
     * Copied from the Hilt getContext flag; when true, getContext returns the wrapper even without
     * a host context.
     */
    public boolean hasBaseContext;
    /**
     * Volatile so the double-checked locking in generatedComponent publishes the manager
     * correctly.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void inject() {
        if (this.componentContext == null) {
            // Both the wrapper and the flag are set only on this first call.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Without a host context and with the flag false, callers get null rather than the
        // wrapper.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        inject();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the normal factory so view models can receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock stops two threads from each creating a manager.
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
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        inject();
        if (!this.injected) {
            this.injected = true;
            SearchPlaceFragmentInjector searchplacefragmentinjector = (SearchPlaceFragmentInjector) generatedComponent();
            // The concrete class must be SearchPlaceFragment, or this cast throws
            // ClassCastException.
            searchplacefragmentinjector.injectSearchPlaceFragment((SearchPlaceFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a context tied to the fragment, so inflated views can reach
        // its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws IllegalStateException if onAttach comes again with an activity other than the one
        // the wrapper was built from.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!this.injected) {
            this.injected = true;
            SearchPlaceFragmentInjector searchplacefragmentinjector = (SearchPlaceFragmentInjector) generatedComponent();
            searchplacefragmentinjector.injectSearchPlaceFragment((SearchPlaceFragment) this);
        }
    }
}
