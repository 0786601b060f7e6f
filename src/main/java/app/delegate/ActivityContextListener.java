/*
 * Performs one-time Hilt member injection for an activity as soon as its context becomes
 * available. The activity base class registers this listener with itself and a kind code. On the
 * callback, the kind picks which base class the target is cast to. The component from that
 * activity is then cast to the matching injector interface and the activity is injected. The
 * activity's own injected flag stops later callbacks from injecting again.
 */
package app.delegate;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.activity.ComponentActivity;
import android.content.Context;
import app.usermanagement.ui.PromotionsHiltBaseActivity;
import app.usermanagement.ui.PromotionsInjector;
import com.soldevex.feature.bookings.ui.activity.DriverBookingDetailsActivity;
import com.soldevex.feature.usermanagement.ui.activity.PromotionsActivity;

import app.dialog2.BaseActivity;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final int kind;
    public final BaseActivity target;

    public ActivityContextListener(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // kind selects which activity type gets injected once
        switch (kind) {
            case 0:
                // HiltBaseActivity registers with kind 0. A target of any other class fails here
                // with ClassCastException.
                HiltBaseActivity activity = (HiltBaseActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    ((DriverBookingDetailsInjector) activity.generatedComponent()).injectDriverBookingDetailsActivity((DriverBookingDetailsActivity) activity);
                }
                break;
            default:
                PromotionsHiltBaseActivity activity2 = (PromotionsHiltBaseActivity) target;
                if (!activity2.injected) {
                    activity2.injected = true;
                    ((PromotionsInjector) activity2.generatedComponent()).injectPromotionsActivity((PromotionsActivity) activity2);
                }
                break;
        }
    }
}
