/*
 * Styled dialog base that wraps its context for Hilt and injects the concrete
 * ManualBarcodeEntryFragment when attached. Either onAttach overload creates the component context
 * once and then calls inject, which runs only the first time. getContext and the layout inflater
 * return the wrapper, so code and views inside the dialog use the component-aware context instead
 * of the bare host.
 */
package app.dialog6;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.dialog3.BaseStyledDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;

public abstract class HiltSubFragment extends BaseStyledDialogFragment {
    /**
     * Created lazily by initializeComponentContext and kept for the fragment's lifetime; the later
     * calls leave it as it is.
     */
    public ContextWrapper componentContext;
    /**
     * When the get-context fix is disabled, this stays true, and getContext returns the wrapper
     * even without a host context.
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
        // Returns null when the host context is gone and the fix is active, instead of handing out
        // a wrapper around a detached host.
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
        // The cloned inflater carries a component wrapper, so views inflated here resolve through
        // this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when an existing wrapper belongs to an activity other than the one being attached,
        // for example when a retained instance is reattached.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void inject() {
        // The flag ensures that the two attach paths inject only once.
        if (!injected) {
            injected = true;
            ((ActivityInjector) generatedComponent()).inject((ManualBarcodeEntryFragment) this);
        }
    }
}
