/*
 * Click handler that passes the bound booking's id to a callback and then logs a fixed analytics
 * event to Firebase.
 */
package app.booking.charging;

import android.view.View;

import analytics.AnalyticsProvider;

import app.auth.mfa.SwitchLambda1;
import app.camera3.AnalyticsTracker;

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking;

public final class BookingClickListener implements View.OnClickListener {
    public final SwitchLambda1 onBookingId;
    public final Booking booking;
    public final AnalyticsTracker tracker;

    public BookingClickListener(SwitchLambda1 switchLambda1, Booking booking, AnalyticsTracker analyticsTracker) {
        this.onBookingId = switchLambda1;
        this.booking = booking;
        this.tracker = analyticsTracker;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The id is read at click time, so it reflects the booking object's state when tapped.
        Integer bookingId = this.booking.getId();
        this.onBookingId.invoke(bookingId);
        // Logged after the callback, so an exception thrown by the callback skips the event.
        this.tracker.fetchConfig(2132083635, AnalyticsProvider.FIREBASE);
    }
}
