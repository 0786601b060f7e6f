/*
 * Click handler that logs a fixed analytics event to Firebase and then dispatches a ContactSO
 * action carrying the bound booking.
 */
package app.booking.charging;

import android.view.View;

import analytics.AnalyticsProvider;

import app.camera3.AnalyticsTracker;
import app.checkout.ui2.ActionDispatcher;

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking;

public final class BookingDetailsClickListener implements View.OnClickListener {
    public final AnalyticsTracker tracker;
    public final ActionDispatcher navigator;
    public final Booking booking;

    public BookingDetailsClickListener(AnalyticsTracker analyticsTracker, ActionDispatcher actionDispatcher, Booking booking) {
        this.tracker = analyticsTracker;
        this.navigator = actionDispatcher;
        this.booking = booking;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Logged first, so the event is recorded even if the dispatch throws.
        this.tracker.fetchConfig(2132083604, AnalyticsProvider.FIREBASE);
        // A new action object is built per click, each wrapping the same booking instance held
        // since construction.
        this.navigator.invoke(new BookingAction.ContactSO(this.booking));
    }
}
