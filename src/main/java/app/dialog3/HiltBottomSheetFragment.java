/*
 * Supplies a lazily built, component-backed context and injects the subclass through
 * BottomSheetInjector once per instance. Both onAttach overloads and getContext go through
 * ensureContext, which creates the wrapper on first use and then reuses it. inject asks
 * generatedComponent for the component, which is built under a lock on first use. Inflaters and
 * the view-model factory are wrapped so views and view models see the same component.
 */
package app.dialog3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

// Injection base for bottom sheet dialogs: wraps the context and injects once on attach.
public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Built once by ensureContext and never replaced, even across later attaches.
     */
    public ContextWrapper componentManager;
    /**
     * Set together with the wrapper; while true, getContext keeps returning the wrapper after the
     * base context has become null.
     */
    public boolean contextFixEnabled;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager generatedComponent = null;

    @Override
    public Context getContext() {
        // With no base context and the flag false, returns null instead of wrapping a null
        // context.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        ensureContext();
        return this.componentManager;
    }

    public final void ensureContext() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    public void inject() {
        if (!this.injected) {
            // Raised before injecting and never cleared, so a repeat onAttach skips injection; an
            // instance that is not a BaseBottomSheetDialogFragment fails the cast.
            this.injected = true;
            ((BottomSheetInjector) generatedComponent()).injectBottomSheetFragment((BaseBottomSheetDialogFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public HiltBottomSheetFragment() {
    }

    public HiltBottomSheetFragment(int i) {
        super(i);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.componentManager;
        // A wrapper kept from an earlier attach must belong to this same activity, or checkState
        // throws.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
