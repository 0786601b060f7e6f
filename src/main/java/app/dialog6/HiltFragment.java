/*
 * Bottom sheet dialog base that wraps its context for Hilt and injects the concrete
 * ViewBoundDialogFragment when attached. Both onAttach overloads build the wrapped component
 * context once and then call inject, and the injected flag limits injection to a single run.
 * getContext and onGetLayoutInflater hand out the wrapper instead of the raw host context, so
 * callers and inflated views resolve through the fragment's component.
 */
package app.dialog6;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.dialog3.BaseBottomSheetDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment extends BaseBottomSheetDialogFragment {
    /**
     * Built once by initializeComponentContext and reused afterwards; it stays null until the
     * first attach or the first getContext call made while a host context exists.
     */
    public ContextWrapper componentContext;
    /**
     * Holds the get-context-fix-disabled flag; when it is true, getContext keeps returning the
     * wrapper even after the host context becomes null.
     */
    public boolean hasContext;
    public boolean injected = false;

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and the fix not disabled, this returns null rather than a wrapper
        // around the old host, for example after the fragment detaches.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a wrapper so that views inflated for this fragment see the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper built for one activity must not be reused with another, so a fragment
        // reattached to a different activity fails this check.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void inject() {
        // Both onAttach overloads can run for a single attach, so the flag keeps injection from
        // happening twice.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject2((ViewBoundDialogFragment) this);
        }
    }
}
