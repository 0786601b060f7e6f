/*
 * Prepares a DailyDateTimePickerFragment for injection. It wraps the host context around the
 * fragment's component, builds that component once on demand, and injects through
 * NorvoZaFragmentInjector during attach. The wrapper and its flag are created together by
 * ensureContext and reused for the fragment's life. Each onAttach overload holds its own copy of
 * the injection block, and both share the injected flag.
 */
package app.norvoza;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragment.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.DailyDateTimePickerFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class NorvoZaFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Built once by ensureContext; getContext hands out this same wrapper.
     */
    public ContextWrapper componentManager;
    /**
     * While true, getContext still returns the wrapper after the base context has become null.
     */
    public boolean contextFixEnabled;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager generatedComponent = null;

    @Override
    public final Context getContext() {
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
        // Passes the default factory into Hilt's fragment factory, which uses it as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field: one FragmentComponentManager per fragment, with no
        // lock after it exists.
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
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!this.injected) {
            // Raised before the call and shared with onAttach(Activity), so whichever overload
            // runs first injects and the other skips; the cast requires a
            // DailyDateTimePickerFragment.
            this.injected = true;
            ((NorvoZaFragmentInjector) generatedComponent()).inject((DailyDateTimePickerFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated here get a context wrapped around this fragment's component instead of
        // the plain inflater context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.componentManager;
        // A wrapper kept from an earlier attach must resolve to this activity, or checkState
        // throws.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            ((NorvoZaFragmentInjector) generatedComponent()).inject((DailyDateTimePickerFragment) this);
        }
    }
}
