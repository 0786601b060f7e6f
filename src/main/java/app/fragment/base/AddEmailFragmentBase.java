/*
 * Supplies the add-email screen's Hilt wiring. A component manager is built lazily, and the
 * fragment is injected through AddEmailFragmentInjector on its first attach. getContext, the
 * layout inflater and the ViewModel factory each go through a wrapper or factory bound to this
 * fragment. The wrapper is built once from the host context in initContextWrapper and then reused.
 */
package app.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragment.BaseFragment;
import com.soldevex.feature.usermanagement.ui.fragment.AddEmailFragment;

public abstract class AddEmailFragmentBase extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so that a thread which reads it as non-null outside the lock also sees a fully
     * built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    /**
     * Built once, on first attach or on the first getContext call with a host, and never reset in
     * this class, so it keeps wrapping the first host context.
     */
    public android.content.ContextWrapper contextWrapper;

    /**
     * Read from the host context when the wrapper is built. While false, a detached fragment
     * reports a null context.
     */
    public boolean disableGetContextFix;

    public final Object componentLock = new Object();

    /**
     * Keeps injection to one per instance when both onAttach overloads run for the same attach.
     */
    public boolean injected = false;

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context base = super.getContext();
            // Every later getContext call returns this same wrapper, not the raw host context.
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(base, this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(
                    super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, super returns null. Unless the flag turns the fix off, callers then get
        // null instead of the cached wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Super's factory is passed in as the delegate that the Hilt factory falls back on.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Creates the component manager once, under a lock.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second check inside the lock means a thread that waited on the lock finds
                // the manager already built and does not replace it.
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper exists before injection starts, so getContext returns it from this point on.
        initContextWrapper();
        if(!this.injected) {
            // The flag is set before injecting. The component must implement
            // AddEmailFragmentInjector and this instance must be an AddEmailFragment, or the casts
            // throw ClassCastException.
            this.injected = true;
            ((AddEmailFragmentInjector) generatedComponent()).injectAddEmailFragment((AddEmailFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with the returned clone get a context wrapped for this fragment instead
        // of the inflater's own context.
        return inflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Deprecated
    @Override
    public final void onAttach(Activity activity) {
        // A wrapper built for one activity cannot be reused for another, so the check below throws
        // in that case.
        super.onAttach(activity);
        // The condition holds when no wrapper exists yet or dagger.hilt.android.internal.managers.FragmentComponentManager.b maps it to this very
        // activity.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        // Same order as onAttach(Context): the wrapper first, then the one-time injection.
        initContextWrapper();
        if(!this.injected) {
            this.injected = true;
            ((AddEmailFragmentInjector) generatedComponent()).injectAddEmailFragment((AddEmailFragment) this);
        }
    }
}
