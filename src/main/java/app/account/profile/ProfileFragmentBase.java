package app.account.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragment.BaseFragment;
import com.soldevex.feature.usermanagement.ui.fragment.profile.ProfileFragment;

/**
 * Base for ProfileFragment (its onAttach(Context) stays open: the screen takes its host there). Both onAttach overloads lead to the same one-time injection; the
 * first one to run injects and the other skips.
 */
public abstract class ProfileFragmentBase extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public android.content.ContextWrapper hiltContext;
    public boolean contextInjected;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManagerCache;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Creates hiltContext on first use only. Repeat calls leave both fields as they are, so
     * contextInjected reflects the context present at that first call.
     */
    public final void inject() {
        if (hiltContext == null) {
            hiltContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context yet and contextInjected false, this returns null instead of
        // wrapping a null context.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        inject();
        return hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets readers avoid the lock once set, and the
        // inner check keeps concurrent callers from each creating an dagger.hilt.android.internal.managers.FragmentComponentManager.
        if (componentManagerCache == null) {
            synchronized (componentManagerLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManagerCache.generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
        // The flag is set first, so injection happens once no matter how many times onAttach runs.
        if (!injected) {
            injected = true;
            ((ProfileFragmentInjector) generatedComponent()).injectProfileFragment((ProfileFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater;
        onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper hiltContext = this.hiltContext;
        // Throws when an existing hiltContext maps through dagger.hilt.android.internal.managers.FragmentComponentManager.b to a different activity than
        // this one.
        dagger.hilt.internal.Preconditions.checkState(hiltContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(hiltContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!injected) {
            injected = true;
            ((ProfileFragmentInjector) generatedComponent()).injectProfileFragment((ProfileFragment) this);
        }
    }
}
