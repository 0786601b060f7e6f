package app.activityresult;

import android.content.Context;
import android.view.View;

import app.booking.list.BookingMadeListAdapter;
import app.searchparking.ui3.SearchParkingFragment;
import bookings.model.LightBooking;
import com.soldevex.common.ui.activity.WebViewActivity;
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity;
import payment.CancellationPolicySummary;
import searchparking.SearchParkingDataBinding;

/**
 * One listener class for three click handlers. kind picks the branch and fixes what target and
 * data must be.
 */
public final class SwitchingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;

    public SwitchingClickListener(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        Object data = this.data;
        Object target = this.target;
        // Every kind other than 0 and 1 falls to the default branch.
        switch (kind) {
            case 0:
                int defaultCode = PreBookCheckoutActivity.defaultCode;
                int defaultFlag = WebViewActivity.defaultFlag;
                String link = ((CancellationPolicySummary) data).getLink();
                // Kind 0: target must be a PreBookCheckoutActivity and data a
                // CancellationPolicySummary, or the cast throws.
                Context context = (PreBookCheckoutActivity) target;
                context.startActivity(WebViewActivity.WebViewIntents.getCancellationPolicyIntent(context, link));
                return;
            case 1:
                // Kind 1 hands the booking to the adapter's bookAgainClicked callback.
                BookingMadeListAdapter adapter = (BookingMadeListAdapter) target;
                LightBooking booking = (LightBooking) data;
                adapter.bookAgainClicked.invoke(booking);
                return;
            default:
                SearchParkingFragment fragment = (SearchParkingFragment) target;
                // Order: the view is toggled first, then the icon is refreshed from the view
                // model's toggleState.
                fragment.toggleSearchView();
                fragment.updateToggleIcon(fragment.getViewModel().toggleState, (SearchParkingDataBinding) data);
                return;
        }
    }
}
