package app.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragment.BaseFragment;
import com.soldevex.feature.usermanagement.ui.fragment.AddPhoneNumberFragment;

/**
 * Only AddPhoneNumberFragment may extend this, because both onAttach overloads cast this to it.
 */
public abstract class AddPhoneNumberFragmentBase extends BaseFragment implements vk.b_2 {
    public volatile sk.e_2 componentManager;

    public sk.h_2 contextWrapper;

    public boolean disableGetContextFix;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public final void initContextWrapper() {
        // disableGetContextFix is read once, when the first wrapper is built, and never refreshed.
        if (this.contextWrapper == null) {
            Context base = super.getContext();
            this.contextWrapper = new sk.h_2(base, this);
            this.disableGetContextFix = ok.a_2.a(
                    super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null before attach. Once the flag is true, the first wrapper is still returned after
        // detach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return rk.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    // Creates the component manager once, under a lock.
    @Override
    public final Object o() {
        // volatile lets this unlocked read see a fully built manager; the locked recheck stops a
        // second one being built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new sk.e_2(this);
                }
            }
        }
        return this.componentManager.o();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Set before injecting, so the two overloads, or a later reattach, never inject twice.
        if(!this.injected) {
            this.injected = true;
            ((AddPhoneNumberFragmentInjector) o()).injectAddPhoneNumberFragment((AddPhoneNumberFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                new sk.h_2(inflater, this));
    }

    @Deprecated
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition holds when no wrapper exists yet or sk.e_2.b maps it to this very
        // activity.
        Ra.b_2.g(
                contextWrapper == null || sk.e_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initContextWrapper();
        if(!this.injected) {
            this.injected = true;
            ((AddPhoneNumberFragmentInjector) o()).injectAddPhoneNumberFragment((AddPhoneNumberFragment) this);
        }
    }
}
