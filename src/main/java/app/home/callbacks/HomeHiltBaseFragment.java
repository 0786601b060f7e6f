/*
 * Connects HomeFragment to Hilt. It swaps the fragment's context and layout inflater for Hilt
 * context wrappers and injects the fragment once on attach. initComponentContext builds the
 * wrapper lazily from the host context, and getContext returns that cached wrapper.
 * onGetLayoutInflater clones the inflater into a fresh wrapper. The component comes from a lazily
 * created FragmentComponentManager. Both onAttach overloads set up the wrapper and inject, guarded
 * by the shared injected flag.
 */
package app.home.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragment.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.soldevex.feature.home.HomeFragment;

public abstract class HomeHiltBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * True when FragmentGetContextFix is disabled for the host context. It is set only inside
     * initComponentContext, right after componentContext is assigned.
     */
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initComponentContext() {
        // Runs once: later calls keep the first wrapper, even if the host context has since
        // changed.
        if (this.componentContext == null) {
            Context componentResolverContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(componentResolverContext, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // After detach, super.getContext() is null. With the fix enabled, this returns null; with
        // it disabled, the earlier wrapper keeps being returned, and that wrapper is non-null
        // because contextReady is only set once it exists.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        // Volatile double-checked locking ensures only one FragmentComponentManager exists per fragment.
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
        initComponentContext();
        // AndroidX Fragment.onAttach(Context) calls onAttach(Activity) when hosted by an activity,
        // so the overload below may already have injected. The flag then makes this step a no-op.
        if (!this.injected) {
            this.injected = true;
            ((HomeFragmentInjector) generatedComponent()).injectHomeFragment((HomeFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into the wrapper gives views inflated through it the fragment's
        // Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // A first attach, or a reattach to the same activity, passes. Attaching to a different
        // activity throws IllegalStateException with this message.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((HomeFragmentInjector) generatedComponent()).injectHomeFragment((HomeFragment) this);
        }
    }
}
