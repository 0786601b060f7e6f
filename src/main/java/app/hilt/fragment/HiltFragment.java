/*
 * Base dialog fragment that replaces its context with a Hilt-wrapped one and injects itself once
 * on attach. Both onAttach overloads call initComponentManager and then inject. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so lookups and inflated views reach the
 * fragment's component.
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

public abstract class HiltFragment extends BaseStyledDialogFragment {
    public ContextWrapper componentManager;
    public boolean hostContextChecked;
    /**
     * Guards inject, so attaching through both onAttach overloads still injects only once.
     */
    public boolean injected = false;
    public HiltFragment() {
    }

    @Override
    public final void inject() {
        // The cast to QuaveMexLearnMoreDialog means injection works only for that subclass.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((QuaveMexLearnMoreDialog) this);
        }
    }

    public final void initComponentManager() {
        // The wrapper is built once from the host context present at the first call and kept for
        // all later calls.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.hostContextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attachment this returns null unless the flag read during initialization is true,
        // in which case the existing wrapper is returned.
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
        // Cloning the inflater with a wrapped context lets views inflated through it reach the
        // fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // Fails if this fragment was already wrapped for a different activity, so one instance
        // cannot move between activities.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }
}
