package app.booking.flow;

import androidx.lifecycle.LifecycleOwner;

import com.soldevex.networkutil.exceptions.NetworkException;


import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;



import bookings.model.BookingsMadePage;



import app.booking.ui.BookingListLambda;

/**
 * Function2 with bodies selected by mode. What target, action and extra hold depends on mode, and
 * invoke casts them to match. Only the bookings page result body (mode 0) is constructed here; the
 * other bodies are kept aside in DeferredActionLibraryCases.java.
 */
public final class DeferredAction implements Function2 {
    public final Object action;
    public final int flags;
    public final Object target;
    public final Object extra;
    // Selects which of the bundled bodies invoke runs.
    public final int mode;

    /**
     * Mode 0 constructor. A flags value of 1 turns on the network-error retry through
     * recentBookings.
     */
    public DeferredAction(int flags, BookingRepository bookingRepository, Function2 action, List extra) {
        this.mode = 0;
        this.flags = flags;
        this.target = bookingRepository;
        this.action = action;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.mode) {
            default:
                BookingsMadePage bookingsMadePage = (BookingsMadePage) first;
                Throwable error = (Throwable) second;
                Function2 callback = (Function2) this.action;
                // Only when flags is 1 and the failure is a NetworkException is callback skipped
                // here. In that case a BookingListLambda carrying extra, callback and the error
                // is submitted instead. Any other error, or none, goes straight through.
                if (this.flags == 1 && (error instanceof NetworkException)) {
                    ((BookingRepository) this.target).getRecentBookingsCache().getRecentBookings((Function1) new BookingListLambda((List) this.extra, callback, error, 4));
                } else {
                    callback.invoke(bookingsMadePage, error);
                }
                return Unit.INSTANCE;
        }
    }

    public DeferredAction(androidx.compose.ui.Modifier modifier, List extra, Function1 action, int flags) {
        this.mode = 2;
        this.target = modifier;
        this.extra = extra;
        this.action = action;
        this.flags = flags;
    }

    /**
     * Takes mode as given. The casts in invoke for that mode must match the objects passed.
     */
    public DeferredAction(LifecycleOwner lifecycleOwner, Object action, Object extra, int flags, int mode) {
        this.mode = mode;
        this.target = lifecycleOwner;
        this.action = action;
        this.extra = extra;
        this.flags = flags;
    }
}
