/*
 * Hilt base for the checkout fragment. It wraps the host context and layout inflater in Hilt's
 * fragment context, supplies Hilt's view-model factory, and injects the fragment once on attach.
 * The component manager is created lazily under a lock. The context wrapper is built on first
 * attach or getContext and then kept, so a later attach must come from the same activity.
 */
package app.checkout2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.checkout3.PoeCheckoutViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment<VM extends PoeCheckoutViewModel> extends BaseCheckoutFragment<VM> implements GeneratedComponentManager<Object> {
    public boolean disableGetContext;
    public ContextWrapper componentManager;
    public final Object componentLock = new Object();
    /**
     * Volatile so the double-checked creation in generatedComponent hands other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager generatedComponent;
    /**
     * Set before injecting, so whichever onAttach overload runs first does the injection and the
     * other one skips it.
     */
    public boolean injected = false;

    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach or after detach the base context is null, so null is returned unless the
        // flag read during init is set.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default factory, so view models meant for Hilt injection can be
        // created.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // The cast below throws ClassCastException unless the concrete class is a
        // PoeCheckoutFragment.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((PoeCheckoutFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone keeps the inflater's settings but takes a Hilt wrapper as its context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.componentManager;
        // Once the wrapper exists, attaching to a different activity fails with
        // IllegalStateException.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((PoeCheckoutFragment) this);
        }
    }
}
