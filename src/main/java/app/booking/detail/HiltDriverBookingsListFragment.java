package app.booking.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragment.BaseFragment;

import com.soldevex.feature.bookings.ui.fragment.DriverBookingsListFragment;

public abstract class HiltDriverBookingsListFragment extends BaseFragment implements vk.b_2 {
    public volatile sk.e_2 componentManager;
    public sk.h_2 componentContext;
    public boolean externalContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Builds componentContext only once; externalContext comes from the base context on the first
     * call and stays fixed.
     */
    public final void initializeContext() {
        if (componentContext == null) {
            componentContext = new sk.h_2(super.getContext(), this);
            externalContext = ok.a_2.a(super.getContext());
        }
    }

    /**
     * Returns null while the base context is null, unless externalContext was set; otherwise it
     * always returns componentContext.
     */
    public final Context getContext() {
        if (super.getContext() == null && !externalContext) {
            return null;
        } else {
            initializeContext();
            return componentContext;
        }
    }

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return rk.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked creation: volatile lets unlocked readers see a fully built componentManager,
     * and the lock stops two threads from each creating one.
     */
    public final Object o() {
        if (componentManager == null) {
            Object object = componentLock;
            synchronized (object) {
                if (componentManager == null) {
                    componentManager = new sk.e_2(this);
                }
            }
        }
        return componentManager.o();
    }

    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        if (!injected) {
            // The flag is set before injecting, so the second onAttach overload skips injection.
            // The cast fails unless this is a DriverBookingsListFragment.
            injected = true;
            ((DriverBookingsListFragmentInjector) o()).inject((DriverBookingsListFragment) this);
        }
    }

    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutinflater = super.onGetLayoutInflater(bundle);
        return layoutinflater.cloneInContext(new sk.h_2(layoutinflater, this));
    }

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        sk.h_2 componentContext = this.componentContext;
        // Fails if a fragment that already has a context is attached to another activity.
        Ra.b_2.g(componentContext == null || sk.e_2.b(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!injected) {
            injected = true;
            ((DriverBookingsListFragmentInjector) o()).inject((DriverBookingsListFragment) this);
        }
    }
}
