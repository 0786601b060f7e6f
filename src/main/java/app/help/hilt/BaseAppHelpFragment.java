/*
 * Hilt plumbing for the help fragment. It lazily creates one FragmentComponentManager and wraps
 * the host context so lookups resolve through the component. It also injects the fragment exactly
 * once on the first attach, through either onAttach overload, and supplies Hilt's view-model
 * factory. The component manager must exist before injection, which generatedComponent makes sure
 * of on demand.
 */
package app.help.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soldevex.feature.help.ui.fragment.AppHelpFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.fragment.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseAppHelpFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Null until the first attach or getContext, then kept for the fragment's life.
     */
    public ContextWrapper contextWrapper;

    /**
     * Captured together with the wrapper, so it is read once per wrapper.
     */
    public boolean contextFixDisabled;

    /**
     * Volatile so the unlocked first check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Shared by both onAttach overloads so that a second attach does not inject again.
     */
    public boolean injected = false;

    /**
     * Only the first call builds anything; later calls keep the existing wrapper even if the host
     * context changes.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context, null is returned unless the fix is disabled. If it is disabled,
        // the code falls through to the wrapper.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one so that injected view models can be
        // created.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation of the component manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The second check under the lock keeps two threads from each creating a manager.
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
        initContextWrapper();
        // The flag is set before injecting, so a re-entrant attach during injection does not
        // inject twice.
        if (!this.injected) {
            this.injected = true;
            ((AppHelpInjector) generatedComponent()).injectFragment((AppHelpFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a ContextWrapper around the inflater rather than the plain
        // context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        // On the first attach the wrapper is still null, so the check passes. Later attaches must
        // resolve to the same activity.
        if (this.contextWrapper != null && FragmentComponentManager.findActivity(this.contextWrapper) != activity) {
            sameActivity = false;
        }
        // Fails when the fragment is attached to a different activity than the one its wrapper was
        // built for.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((AppHelpInjector) generatedComponent()).injectFragment((AppHelpFragment) this);
        }
    }
}
