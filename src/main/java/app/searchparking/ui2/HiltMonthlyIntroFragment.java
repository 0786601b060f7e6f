package app.searchparking.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.viewmodel.ViewModelFactories;
import com.soldevex.feature.searchparking.ui.fragment.MonthlyIntroFragment;
import contextfix.HiltContextChecker;
import util.ColorUtils;
import component.ComponentManager2;
import component.HiltContextWrapper;
import componentholder.GeneratedComponentHolder;

/**
 * Only MonthlyIntroFragment may extend this; both onAttach overloads cast to it and throw for any
 * other subclass.
 */
public abstract class HiltMonthlyIntroFragment extends Fragment implements GeneratedComponentHolder {
    public HiltContextWrapper componentContext;
    public boolean hasBaseContext;
    public volatile ComponentManager2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltMonthlyIntroFragment() { }

    /**
     * Hands the layout to Fragment, which inflates it by default when creating the view.
     */
    public HiltMonthlyIntroFragment(int layoutId) {
        super(layoutId);
    }

    /**
     * Creates the wrapper only on the first call, so later attaches keep wrapping the original
     * context.
     */
    public final void inject() {
        if (this.componentContext == null) {
            this.componentContext = new HiltContextWrapper(super.getContext(), this);
            this.hasBaseContext = HiltContextChecker.isBaseContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Without a host context this returns null, unless the earlier wrapper's context was
        // flagged by the checker.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        inject();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; volatile is what makes the first, unlocked null check reliable.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager2(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        inject();
        // Whichever onAttach overload runs first injects; the flag stops the other one from
        // injecting again.
        if (!this.injected) {
            this.injected = true;
            MonthlyIntroFragmentInjector monthlyintrofragmentinjector = (MonthlyIntroFragmentInjector) generatedComponent();
            monthlyintrofragmentinjector.injectMonthlyIntroFragment((MonthlyIntroFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Layout inflation uses the wrapped context as well, not the bare host one.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = this.componentContext;
        // Checked before inject() so a second attach to another activity fails instead of reusing
        // the old wrapper.
        ColorUtils.checkState(contextWrapper == null || ComponentManager2.getActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!this.injected) {
            this.injected = true;
            MonthlyIntroFragmentInjector monthlyintrofragmentinjector = (MonthlyIntroFragmentInjector) generatedComponent();
            monthlyintrofragmentinjector.injectMonthlyIntroFragment((MonthlyIntroFragment) this);
        }
    }
}
