package auth.sociallogin;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.dialog2.BaseActivity;
import app.delegate.EvBookingDetailInjector;
import app.delegate.HiltBaseActivityWithListener;
import com.soldevex.feature.bookings.ui.activity.EvBookingDetailActivity;

/**
 * Injects its owner once its context is available. Kind 1 (the only kind the app registers)
 * injects a HiltBaseActivityWithListener owner through the EV booking detail injector.
 */
public final class ContextListener implements OnContextAvailableListener {
    public final int kind;
    public final BaseActivity owner;

    public ContextListener(final BaseActivity owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(final Context context) {
        final HiltBaseActivityWithListener activity = (HiltBaseActivityWithListener) owner;
        // The flag is set before injecting, so repeated callbacks inject at most once.
        if (!activity.injected) {
            activity.injected = true;
            ((EvBookingDetailInjector) activity.generatedComponent()).injectEvBookingDetailActivity((EvBookingDetailActivity) activity);
        }
    }
}
