package app.dialog6;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.dialog3.BaseStyledDialogFragment;
import contextfix.HiltContextChecker;
import hilt.ComponentManager2;
import hilt.HiltContextWrapper;
import util.ColorUtils;

public abstract class HiltSubFragment extends BaseStyledDialogFragment {
    public HiltContextWrapper componentContext;
    public boolean hasContext;
    public boolean injected = false;

    /**
     * The first call creates the wrapper. Later calls keep it and the flag captured with it.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new HiltContextWrapper(super.getContext(), this);
            hasContext = HiltContextChecker.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context, null is returned unless the flag recorded at initialization is
        // set.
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
        // Cloning the inflater makes views inflated here see a wrapper tied to this fragment.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching to another activity would leave a wrapper bound to the old one, so only the
        // same activity passes.
        ColorUtils.checkState(componentContext == null || ComponentManager2.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void inject() {
        // Injection happens at most once, however many attach callbacks run.
        if (!injected) {
            injected = true;
            ((ActivityInjector) generatedComponent()).inject((ManualBarcodeEntryFragment) this);
        }
    }
}
