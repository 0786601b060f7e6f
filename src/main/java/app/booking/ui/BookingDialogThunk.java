/*
 * Runs as a no-argument callback that reports a fixed id to the owner's analytics with the
 * FIREBASE provider, then sends a BookingFaqs navigation command to the view model through
 * RequestSender. The command is built from the stored booking and cancel flag. All four fields are
 * fixed at construction, so each invocation repeats the same two steps in the same order.
 */
package app.booking.ui;

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking;

import analytics.AnalyticsProvider;

import app.ui.dispatch.DriverBookingDetailsViewModel;

import app.requests.RequestStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BookingDialogThunk implements Function0 {

    public final BookingHelpNavigator owner;

    public final DriverBookingDetailsViewModel listener;

    public final Booking booking;

    public final boolean isCancel;

    public BookingDialogThunk(
            BookingHelpNavigator bookingHelpNavigator,
            DriverBookingDetailsViewModel driverBookingDetailsViewModel,
            Booking booking,
            boolean isCancel) {
        this.owner = bookingHelpNavigator;
        this.listener = driverBookingDetailsViewModel;
        this.booking = booking;
        this.isCancel = isCancel;
    }

    @Override
    public final Object invoke() {
        // The analytics call runs before the command is sent, so an exception here stops the send.
        this.owner.getAnalytics().fetchConfig(2132083644, AnalyticsProvider.FIREBASE);
        BookingHelpNavigator.NavCommand.BookingFaqs bookingFaqs =
                new BookingHelpNavigator.NavCommand.BookingFaqs(this.booking, this.isCancel);
        RequestStateHolder.RequestSender.INSTANCE.send(this.listener, bookingFaqs);
        return Unit.INSTANCE;
    }
}
