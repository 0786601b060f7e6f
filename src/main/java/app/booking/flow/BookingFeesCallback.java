/*
 * Wraps the stored booking, the fetched list and the tariff's additional fees into an
 * ActiveStartStopSession and passes it, with the failure, to onResult.
 */
package app.booking.flow;

import kotlin.jvm.functions.Function3;

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import bookings.session.ActiveStartStopSession;

import data.model.response.TariffMeta;

public final class BookingFeesCallback implements Function3 {
    public final Booking booking;
    public final Function2 onResult;

    public BookingFeesCallback(Function2 onResult, Booking booking) {
        this.onResult = onResult;
        this.booking = booking;
    }

    @Override
    public final Object invoke(Object items, Object meta, Object failure) {
        List list = (List) items;
        // When meta is null the session is built with null fees rather than skipped, so onResult
        // is called on every invocation.
        TariffMeta tariffMeta = (TariffMeta) meta;
        Throwable error = (Throwable) failure;
        // The failure argument is forwarded to onResult as its second argument.
        this.onResult.invoke(new ActiveStartStopSession(this.booking, list, tariffMeta != null ? tariffMeta.getAdditionalFees() : null), error);
        return Unit.INSTANCE;
    }
}
