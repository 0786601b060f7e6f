package app.activityresult;

import android.view.View;

import analytics.AnalyticsProvider;
import app.booking.list.BookingMadeListAdapter;
import app.markers.ClusterMarker;
import app.providers2.SearchResultItem;
import bookings.model.LightBooking;
import com.soldevex.feature.checkout.data.model.CheckoutItem;
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity;
import com.stripe.android.view.ShippingMethodAdapter;

import kotlin.jvm.functions.Function1;

/**
 * kind selects one of four handlers. target and data must match the types cast in that branch, or
 * the click throws ClassCastException.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;

    public MultiActionClickListener(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        Object data = this.data;
        Object target = this.target;
        switch (kind) {
            case 0:
                int defaultCode = PreBookCheckoutActivity.defaultCode;
                ((PreBookCheckoutActivity) target).onMonthlyParkingClick((CheckoutItem.MonthlyParking) data);
                return;
            case 1:
                // Wraps the marker so the callback receives a SearchResultItem rather than the
                // bare ClusterMarker.
                SearchResultItem.ClusterMarkerItem clusterMarker = new SearchResultItem.ClusterMarkerItem((ClusterMarker) data);
                ((Function1) target).invoke(clusterMarker);
                return;
            case 2:
                // Passes the adapter, the holder and the clicked view to the adapter's static
                // handler.
                ((ShippingMethodAdapter) target).setSelectedIndex$payments_core_release(((ShippingMethodAdapter.ShippingMethodViewHolder) data).getBindingAdapterPosition());
                return;
            // Every kind above 2 ends up here.
            default:
                BookingMadeListAdapter adapter = (BookingMadeListAdapter) target;
                AnalyticsProvider provider = AnalyticsProvider.FIREBASE;
                // The event is logged before the callback runs, so it is recorded even if the
                // callback throws.
                adapter.analytics.logEvent(2132083648, provider);
                LightBooking booking = (LightBooking) data;
                adapter.callback.invoke(booking);
                return;
        }
    }
}
