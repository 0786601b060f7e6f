package app.callbacks3;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.delegate.HiltBaseAppCompatActivity;
import com.soldevex.feature.bookings.ui.activity.DriverBookingsListActivity;

/**
 * Registered by HiltBaseAppCompatActivity (kind 1, the bookings list activity): injects the owning
 * activity once, through its generated component, as soon as its context is available.
 */
public final class ComponentInjectionListener implements OnContextAvailableListener {
    public final HiltBaseAppCompatActivity owner;
    public final int kind;

    public ComponentInjectionListener(HiltBaseAppCompatActivity owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltBaseAppCompatActivity activity = this.owner;
        // The flag is set before injecting, so a repeated dispatch never injects twice.
        if (!activity.injected) {
            activity.injected = true;
            ((DriverBookingsListActivityInjector) activity.generatedComponent()).injectDriverBookingsListActivity((DriverBookingsListActivity) activity);
        }
    }
}
