/*
 * Builds an ActiveStartStopSession from the stored booking and the fetched list and hands it to
 * the CallbackRouter. Fees are always null here.
 */
package app.booking.flow;

import kotlin.jvm.functions.Function3;

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking;

import java.util.List;

import kotlin.Unit;

import app.callbacks.CallbackRouter;

import bookings.session.ActiveStartStopSession;

import data.model.response.TariffMeta;

public final class BookingListCallback implements Function3 {
    public final CallbackRouter callback;
    public final Booking booking;

    public BookingListCallback(CallbackRouter callback, Booking booking) {
        this.callback = callback;
        this.booking = booking;
    }

    @Override
    public final Object invoke(Object items, Object meta, Object failure) {
        List list = (List) items;
        TariffMeta tariffMeta = (TariffMeta) meta;
        Throwable error = (Throwable) failure;
        // The router takes one argument, so the cast meta and error go no further than this
        // method.
        this.callback.invoke(new ActiveStartStopSession(this.booking, list, null));
        return Unit.INSTANCE;
    }
}
