package app.booking.flow;

import androidx.lifecycle.LifecycleOwner;

import com.soldevex.networkutil.exceptions.NetworkException;
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity;
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.listing2.ListingsKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import bookings.model.BookingsMadePage;

import nav.NavController2;

import render.RenderState;
import render.Renderer;

import app.booking.ui.BookingListLambda;

/**
 * Function2 with bodies selected by mode. What target, action and extra hold depends on mode, and
 * invoke casts them to match. The modes are: 0 for a bookings page result, 1 for the address
 * sheet, 2 for the listings, and any other value for Renderer.render.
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
    public DeferredAction(int flags, BookingRepository bookingRepository, Function2 function2, List list) {
        this.mode = 0;
        this.flags = flags;
        this.target = bookingRepository;
        this.action = function2;
        this.extra = list;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.mode) {
            case 0:
                BookingsMadePage bookingsMadePage = (BookingsMadePage) first;
                Throwable error = (Throwable) second;
                Function2 function2 = (Function2) this.action;
                // Only when flags is 1 and the failure is a NetworkException is function2 skipped
                // here. In that case a BookingListLambda carrying extra, function2 and the error
                // is submitted instead. Any other error, or none, goes straight through.
                if (this.flags == 1 && (error instanceof NetworkException)) {
                    ((BookingRepository) this.target).recentBookings.submit(new BookingListLambda((List) this.extra, function2, error, 4));
                } else {
                    function2.invoke(bookingsMadePage, error);
                }
                return Unit.INSTANCE;
            case 1:
                return AddressElementActivity.L((AddressElementActivity) this.target, (StripeBottomSheetState) this.action, (NavController2) this.extra, this.flags, (Composer) first, ((Integer) second).intValue());
            case 2:
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                // Setting bit 0 before updateChangedFlags; for example, flags 6 becomes 7.
                int listingFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ListingsKt.renderListings((androidx.compose.ui.Modifier) this.target, (List) this.extra, (Function1) this.action, composer, listingFlags);
                return Unit.INSTANCE;
            // Every mode other than 0 to 2 lands here. target must be a LifecycleOwner, action a
            // RenderState and extra a Function1.
            default:
                Composer renderComposer = (Composer) first;
                ((Integer) second).intValue();
                int renderFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Renderer.render((LifecycleOwner) this.target, (RenderState) this.action, (Function1) this.extra, renderComposer, renderFlags);
                return Unit.INSTANCE;
        }
    }

    public DeferredAction(androidx.compose.ui.Modifier modifier, List list, Function1 function1, int flags) {
        this.mode = 2;
        this.target = modifier;
        this.extra = list;
        this.action = function1;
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
