/*
 * Gives the dialog a context wrapped around its component and injects it through DialogInjector
 * once per instance. ensureContext builds that wrapper when first asked, and both onAttach
 * overloads and getContext reuse it. inject then fetches the component from generatedComponent.
 * The inflater and view-model factory are wrapped too, so inflated views and view models resolve
 * against the same component.
 */
package app.dialog3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

// Injection base for dialogs: wraps the context and injects once on attach.
public abstract class HiltDialogFragment extends AppCompatDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Created with the first base context seen and kept for the fragment's life.
     */
    public ContextWrapper componentManager;
    /**
     * While true, getContext returns the kept wrapper even when the base context is null.
     */
    public boolean contextFixEnabled;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager generatedComponent = null;

    @Override
    public Context getContext() {
        // Null only when there is no base context and no wrapper is to be kept.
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
        // Volatile plus the lock makes sure only one FragmentComponentManager is ever built, even with
        // racing threads.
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
            // The flag goes up before the call and never comes down, so whichever onAttach runs
            // first injects; the cast requires a BaseDialogFragment.
            this.injected = true;
            ((DialogInjector) generatedComponent()).inject3((BaseDialogFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.componentManager;
        // Refuses a second attach to an activity other than the one the existing wrapper was built
        // for.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
