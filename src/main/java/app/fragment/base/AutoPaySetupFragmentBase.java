package app.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragment.BaseFragment;
import com.soldevex.feature.usermanagement.ui.fragment.AutoPaySetupFragment;

/**
 * Base for AutoPaySetupFragment. Both onAttach overloads lead to the same one-time injection; the
 * first one to run injects and the other skips.
 */
public abstract class AutoPaySetupFragmentBase extends BaseFragment implements vk.b_2 {
    public sk.h_2 hiltContext;
    public boolean contextInjected;
    public volatile sk.e_2 componentManagerCache;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Creates hiltContext on first use only. Repeat calls leave both fields as they are, so
     * contextInjected reflects the context present at that first call.
     */
    public final void inject() {
        if (hiltContext == null) {
            hiltContext = new sk.h_2(super.getContext(), this);
            contextInjected = ok.a_2.a(super.getContext());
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
        return rk.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object o() {
        // Double-checked locking. The volatile field lets readers avoid the lock once set, and the
        // inner check keeps concurrent callers from each creating an sk.e_2.
        if (componentManagerCache == null) {
            synchronized (componentManagerLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = new sk.e_2(this);
                }
            }
        }
        return componentManagerCache.o();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        // The flag is set first, so injection happens once no matter how many times onAttach runs.
        if (!injected) {
            injected = true;
            ((AutoPaySetupFragmentInjector) o()).injectAutoPaySetupFragment((AutoPaySetupFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater;
        onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new sk.h_2(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        sk.h_2 hiltContext = this.hiltContext;
        // Throws when an existing hiltContext maps through sk.e_2.b to a different activity than
        // this one.
        Ra.b_2.g(hiltContext == null || sk.e_2.b(hiltContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!injected) {
            injected = true;
            ((AutoPaySetupFragmentInjector) o()).injectAutoPaySetupFragment((AutoPaySetupFragment) this);
        }
    }
}
