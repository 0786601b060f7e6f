/*
 * Completion step for a booking result: removes a returned booking from the repository, using the
 * stored notify flag, then passes the booking and failure on to onComplete.
 */
package app.booking.flow;

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BookingResultHandler implements Function2 {
    public final boolean notify;
    public final Function2 onComplete;
    public final BookingRepository handler;

    public BookingResultHandler(BookingRepository bookingRepository, boolean notify, Function2 onComplete) {
        this.handler = bookingRepository;
        this.notify = notify;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke(Object result, Object failure) {
        Booking booking = (Booking) result;
        Throwable error = (Throwable) failure;
        // Removal is skipped when the booking is null, but onComplete still runs, so errors still
        // reach it.
        if (booking != null) {
            this.handler.removeBooking(booking, this.notify);
        }
        this.onComplete.invoke(booking, error);
        return Unit.INSTANCE;
    }
}
