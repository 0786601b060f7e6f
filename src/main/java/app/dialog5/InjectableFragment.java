/*
 * Base for Hilt-injected dialog fragments, giving out a wrapped context and running member
 * injection once per instance. Both onAttach overloads create the wrapper through
 * initComponentManager, then call inject, whose flag turns later calls into no-ops. getContext and
 * onGetLayoutInflater hand back wrapped contexts, so lookups and inflated views go through the
 * component manager. The Activity overload also checks that a repeat attach targets the same
 * activity.
 */
package app.dialog5;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.dialog3.BaseDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

/**
 * Dialog fragment that wraps its context in a ContextWrapper and injects itself once, on first
 * attach.
 */
public abstract class InjectableFragment extends BaseDialogFragment {
    public ContextWrapper contextWrapper;
    /**
     * Set from the framework flag; when true, getContext keeps returning the wrapper even while
     * the fragment is detached.
     */
    public boolean contextChecked;
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before the first attach, super context is null and the flag is still false, so callers
        // get null instead of a wrapper built from no context.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        initComponentManager();
        return this.contextWrapper;
    }

    public final void initComponentManager() {
        // The wrapper is built once and reused on every later call, even after a detach.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws when an earlier wrapper belongs to a different activity, for example a retained
        // fragment re-attached to a new activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so the second onAttach call does not inject again.
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((NavAppChooserDialog) this);
        }
    }
}
