/*
 * Hilt base for PromotionsListFragment that lazily owns a fragment component, hands out wrapped
 * contexts and injects itself on attach. Attaching first builds the context wrapper and then casts
 * this to PromotionsListFragment for PromotionsListFragmentInjector. A flag makes sure that
 * injection runs once. The view-model factory wraps the superclass default, so view models created
 * for this fragment go through Hilt.
 */
package app.hilt.promotion;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soldevex.feature.usermanagement.ui.fragment.promotion.PromotionsListFragment;

import app.fragment.BaseFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class PromotionsListFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Read without the lock on the fast path, so it must be volatile for other threads to see a
     * fully built manager.
     */
    public volatile FragmentComponentManager component;
    /**
     * Private lock object used only to serialize the first creation of the component manager.
     */
    public final Object componentLock = new Object();
    public ContextWrapper componentManager;
    public boolean hostContextChecked;
    public boolean injected = false;

    public PromotionsListFragmentBase() {
    }

    public final void initComponentManager() {
        // Created once, on first need; a later call with a different host context keeps the first
        // wrapper.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.hostContextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attachment unless the flag is true and a wrapper already exists.
        if (super.getContext() == null && !this.hostContextChecked) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory becomes the fallback for view models that Hilt does not
        // provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                // The second check inside the lock stops a thread that waited from replacing the
                // manager another thread just created.
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((PromotionsListFragmentInjector) generatedComponent()).injectPromotionsListFragment((PromotionsListFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // Re-attaching to the same activity passes, but a different activity throws
        // IllegalStateException.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((PromotionsListFragmentInjector) generatedComponent()).injectPromotionsListFragment((PromotionsListFragment) this);
        }
    }
}
