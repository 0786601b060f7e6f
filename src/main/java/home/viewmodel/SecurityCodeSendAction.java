/*
 * When invoked, reads the security code from the booking's listing and the id of the captured
 * item. It wraps the code, the channel and the state holder in a SecurityCodeCallback. It then
 * passes the id and the callback to requestBarrier on the bookings repository.
 */
package home.viewmodel;

import app.callbacks.SecurityCodeCallback;

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SecurityCodeSendAction implements Function0 {

    public final HomeStateHolder service;
    public final Booking booking;
    public final app.listing.barrier.Barrier2 item;
    public final kotlinx.coroutines.channels.Channel listener;

    public SecurityCodeSendAction(HomeStateHolder service, Booking booking,
            app.listing.barrier.Barrier2 item, kotlinx.coroutines.channels.Channel listener) {
        this.service = service;
        this.booking = booking;
        this.item = item;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        final kotlinx.coroutines.channels.Channel listener = this.listener;
        HomeStateHolder service = this.service;
        final String str = booking.getListing().getSecurityCode();
        int id = item.getId();
        SecurityCodeCallback callback = new SecurityCodeCallback(listener, str, service, 2);
        // Invoke returns Unit as soon as the request is handed over. The outcome is left to the
        // callback, which holds the channel.
        service.bookingsRepository.requestBarrier(id, callback);
        return Unit.INSTANCE;
    }
}
