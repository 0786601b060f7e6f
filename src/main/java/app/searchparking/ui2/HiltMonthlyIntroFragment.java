/*
 * Hilt base for MonthlyIntroFragment, built on a plain Fragment. It wraps the fragment's context
 * so Hilt can resolve bindings, creates the fragment component lazily, and injects the fragment
 * once when it is first attached. inject must run before generatedComponent is used. The component
 * then reaches MonthlyIntroFragmentInjector, and the context, layout inflater and default
 * view-model factory are all routed through Hilt. The injected flag is shared by both onAttach
 * overloads, so a second attach does not inject again.
 */
package app.searchparking.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.soldevex.feature.searchparking.ui.fragment.MonthlyIntroFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltMonthlyIntroFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built on the first inject and reused for the life of the fragment.
     */
    public ContextWrapper componentContext;
    /**
     * Holds the Hilt getContext flag; when true, getContext still returns the wrapper after the
     * host context is gone.
     */
    public boolean hasBaseContext;
    /**
     * Volatile so the double-checked locking in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltMonthlyIntroFragment() { }

    /**
     * Passes a layout id to Fragment so the view can be inflated from it without overriding
     * onCreateView.
     */
    public HiltMonthlyIntroFragment(int layoutId) {
        super(layoutId);
    }

    public final void inject() {
        // Only the first call builds the wrapper and reads the flag.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null when the fragment has no host context and the flag is false, e.g. before
        // attach.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        inject();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The normal factory is wrapped so Hilt can supply the view models' dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Checked outside and inside the lock, so only one manager is ever created under
        // concurrent calls.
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
            MonthlyIntroFragmentInjector monthlyintrofragmentinjector = (MonthlyIntroFragmentInjector) generatedComponent();
            // The subclass must be MonthlyIntroFragment, or this cast throws ClassCastException.
            monthlyintrofragmentinjector.injectMonthlyIntroFragment((MonthlyIntroFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped around the fragment, so they can reach its
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws IllegalStateException when a retained fragment is re-attached to a different
        // activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!this.injected) {
            this.injected = true;
            MonthlyIntroFragmentInjector monthlyintrofragmentinjector = (MonthlyIntroFragmentInjector) generatedComponent();
            monthlyintrofragmentinjector.injectMonthlyIntroFragment((MonthlyIntroFragment) this);
        }
    }
}
