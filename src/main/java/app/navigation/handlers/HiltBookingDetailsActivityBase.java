package app.navigation.handlers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import componentholder.GeneratedComponentHolder;
import componentmanager.ComponentManager;
import componentmanager.HiltContextWrapper;
import contextfix.HiltContextChecker;
import dialogs.BaseDialogFragment;
import utils.ColorUtils;
import app.hilt.viewmodel.ViewModelFactories;

/**
 * Applies the same wrapper, lazy component and one-time attach step to a BaseDialogFragment. Here
 * the attach step only checks types and injects no fields.
 */
public abstract class HiltBookingDetailsActivityBase extends BaseDialogFragment implements GeneratedComponentHolder {
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean disableGetContextFix;
    public boolean injected = false;
    public HiltContextWrapper contextWrapper;

    /**
     * Built once, from the context present at the first call. Every later attach keeps that
     * wrapper.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new HiltContextWrapper(super.getContext(), this);
            this.disableGetContextFix = HiltContextChecker.isDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless the checker disabled the fix. In that case the cached
        // wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so at most one manager is created per
        // fragment.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; the casts only check the component and fragment types.
            ElementWrapper component = (ElementWrapper) generatedComponent();
            BookingDetailsSheetFragment fragment = (BookingDetailsSheetFragment) this;
            // getClass() throws NullPointerException when the component is null, so a missing
            // component shows up on the first attach.
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.contextWrapper;
        // Runs before ensureContextWrapper, so it compares only a wrapper from an earlier attach.
        // A first attach always passes.
        ColorUtils.check(hiltContextWrapper == null || ComponentManager.unwrap(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; the casts only check the component and fragment types.
            ElementWrapper component = (ElementWrapper) generatedComponent();
            BookingDetailsSheetFragment fragment = (BookingDetailsSheetFragment) this;
            component.getClass();
        }
    }
}
