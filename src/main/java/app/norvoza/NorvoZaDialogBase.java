/*
 * Layers its own wrapped context and injected flag over its bottom sheet base and injects the
 * concrete NorvoZaDialog through NorvoZaInjector. getContext, both onAttach overloads and inject
 * share componentManager2 and injected2, which are separate fields from any state in the base
 * class. Because inject is overridden and final, calling inject on this dialog always goes through
 * NorvoZaInjector.
 */
package app.norvoza;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.dialog3.BaseBottomSheetFragment;

import com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.NorvoZaDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class NorvoZaDialogBase extends BaseBottomSheetFragment {
    public ContextWrapper componentManager2;
    public boolean contextFixEnabled2;
    public boolean injected2 = false;

    @Override
    public final Context getContext() {
        // Returns null only when the base context is gone and the flag is false; otherwise returns
        // the wrapper built on first use.
        if (super.getContext() == null && !this.contextFixEnabled2) {
            return null;
        }
        ensureContext2();
        return this.componentManager2;
    }

    public final void ensureContext2() {
        if (this.componentManager2 == null) {
            this.componentManager2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixEnabled2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext2();
        inject();
    }

    @Override
    public final void inject() {
        if (!this.injected2) {
            // Raised before injecting and never reset, so repeated attaches inject once; the cast
            // requires a NorvoZaDialog.
            this.injected2 = true;
            ((NorvoZaInjector) generatedComponent()).inject((NorvoZaDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.componentManager2;
        // Throws if the kept wrapper was built for a different activity than the one attaching
        // now.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext2();
        inject();
    }
}
