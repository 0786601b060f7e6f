package app.dialog3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.hilt.viewmodel.ViewModelFactories;

import app.hilt.context.HiltContextChecker;

import app.util.ColorUtils;

import app.hilt.internal.ComponentManager2;
import app.hilt.internal.HiltContextWrapper;

import app.hilt.component.GeneratedComponentHolder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

// Injection base for bottom sheet dialogs: wraps the context and injects once on attach.
public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentHolder {
    public HiltContextWrapper componentManager;
    public boolean contextFixEnabled;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public volatile ComponentManager2 generatedComponent = null;

    @Override
    public Context getContext() {
        // With no base context yet, return null unless an earlier attach turned the context fix
        // on.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        ensureContext();
        return this.componentManager;
    }

    /**
     * Builds the wrapper only once. Later calls keep the first wrapper and the fix flag read from
     * that first context.
     */
    public final void ensureContext() {
        if (this.componentManager == null) {
            this.componentManager = new HiltContextWrapper(super.getContext(), this);
            this.contextFixEnabled = HiltContextChecker.isContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes the built manager visible to other
        // threads without taking the lock.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new ComponentManager2(this);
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
        // Both onAttach overloads call this. The flag is set before injecting, so injection runs
        // only once.
        if (!this.injected) {
            this.injected = true;
            ((BottomSheetInjector) generatedComponent()).injectBottomSheetFragment((BaseBottomSheetFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get the wrapping context, so they see this
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    public HiltBottomSheetFragment() {
    }

    public HiltBottomSheetFragment(int i) {
        super(i);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.componentManager;
        // A wrapper already bound to another activity means the fragment was reattached elsewhere.
        // Fail rather than keep stale bindings.
        ColorUtils.checkState(hiltContextWrapper == null || ComponentManager2.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
