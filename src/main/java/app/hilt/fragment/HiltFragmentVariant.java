/*
 * Dialog fragment base that wraps its context for Hilt and injects itself as a
 * QuaveMexGetCarCompleteDialog. Attaching builds the context wrapper first and then injects
 * through VariantFragmentInjector. The injected flag and the null check on componentManager keep
 * both steps to a single run, however many times attach is called.
 */
package app.hilt.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import app.dialog3.BaseStyledDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltFragmentVariant extends BaseStyledDialogFragment {
    public ContextWrapper componentManager;
    public boolean hostContextChecked;
    /**
     * Set before the injector call, so a second onAttach skips injection even if it comes through
     * the other overload.
     */
    public boolean injected = false;
    public HiltFragmentVariant() {
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // The cast succeeds only when this instance is a QuaveMexGetCarCompleteDialog.
            this.injected = true;
            ((VariantFragmentInjector) generatedComponent()).injectCarCompleteDialog((QuaveMexGetCarCompleteDialog) this);
        }
    }

    public final void initComponentManager() {
        // Later calls keep the first wrapper, even if the host context has changed since.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            // This flag decides whether getContext may still return the wrapper once the host
            // context is gone.
            this.hostContextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag false, null is returned and no wrapper is created.
        if (super.getContext() == null && !this.hostContextChecked) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater clone carries the Hilt wrapper, so inflated views resolve dependencies from
        // this fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // Re-attaching to the same activity passes, but a different activity throws
        // IllegalStateException with this message.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }
}
