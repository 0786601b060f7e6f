/*
 * Hilt attach handling for EvBookingAccessInfoFragment, layered on BookingDetailsFragment with its
 * own wrapper, fix flag and injected flag. Each onAttach first builds the component-aware context
 * wrapper, then injects through the inherited generated component cast to AccessInfoInjector.
 * getContext and the layout inflater both hand out wrappers tied to this fragment.
 */
package app.navigation.handlers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.soldevex.feature.bookings.ui.fragment.details.EvBookingAccessInfoFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBookingAccessInfoFragment extends BookingDetailsFragment {
    public boolean disableGetContextFix2;
    /**
     * Set before injecting, so whichever onAttach overload runs first injects, and the other one
     * or any later attach skips it.
     */
    public boolean accessInfoInjected = false;
    public ContextWrapper contextWrapper2;

    /**
     * Builds the wrapper only once; the fix flag is read at the same moment and stays fixed
     * afterwards.
     */
    public final void ensureContextWrapper2() {
        if (this.contextWrapper2 == null) {
            this.contextWrapper2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void injectFragment() {
        if (!this.accessInfoInjected) {
            this.accessInfoInjected = true;
            ((AccessInfoInjector) generatedComponent()).inject((EvBookingAccessInfoFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach the fix flag is still false, so a missing host context gives
        // null; with the fix disabled, the wrapper is returned even after the host context is
        // gone.
        if (super.getContext() != null || this.disableGetContextFix2) {
            ensureContextWrapper2();
            return this.contextWrapper2;
        }
        return null;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper2();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.contextWrapper2;
        // A wrapper left from an earlier attach must point to this same activity, or the check
        // fails with this message.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper2();
        injectFragment();
    }
}
