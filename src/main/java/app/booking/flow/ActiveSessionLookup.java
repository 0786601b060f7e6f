/*
 * Handles a bookings-page result by finding the first booking that is a running start/stop session
 * and reloading that booking remotely, with the navigation callback wrapped in an ActionHandler.
 * If there is no page, no list or no matching booking, the callback gets a null booking and the
 * incoming error right away.
 */
package app.booking.flow;

import kotlin.jvm.functions.Function3;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import bookings.model.BookingTimesKt;
import bookings.model.BookingsMadePage;
import bookings.model.LightBooking;

import navigation.NavigationCallback;

import app.register.ActionHandler;

public final class ActiveSessionLookup implements Function3 {
    public final NavigationCallback callback;
    public final StartStopSessionRepository sessionRepository;

    public ActiveSessionLookup(StartStopSessionRepository sessionRepository, NavigationCallback navigationCallback) {
        this.sessionRepository = sessionRepository;
        this.callback = navigationCallback;
    }

    @Override
    public final Object invoke(Object page, Object cached, Object failure) {
        LightBooking lightBooking;
        BookingsMadePage bookingsMadePage = (BookingsMadePage) page;
        ((Boolean) cached).getClass();
        Throwable error = (Throwable) failure;
        List<LightBooking> bookings;
        // A missing page or missing list counts the same as no active session, so the callback
        // gets null and whatever error came with the result.
        if (bookingsMadePage == null || (bookings = bookingsMadePage.getBookings()) == null) {
            lightBooking = null;
            this.callback.invoke(lightBooking, error);
            return Unit.INSTANCE;
        }
        // Picks the first booking that is a running start/stop session.
        Iterator<LightBooking> it = bookings.iterator();
        while (true) {
            if (!it.hasNext()) {
                lightBooking = null;
                break;
            }
            lightBooking = it.next();
            if (BookingTimesKt.isActiveStartStopSession(lightBooking)) {
                break;
            }
        }
        NavigationCallback navigationCallback = this.callback;
        if (lightBooking != null) {
            // On a match the incoming error is not passed on here. The callback is reached only
            // through the ActionHandler given to the remote load of the booking's id.
            this.sessionRepository.loadBookingRemote(lightBooking.getId(), new ActionHandler(4, navigationCallback), false);
            return Unit.INSTANCE;
        }
        // Reached when the list is empty or no booking passes isActiveStartStopSession.
        navigationCallback.invoke(null, error);
        return Unit.INSTANCE;
    }
}
