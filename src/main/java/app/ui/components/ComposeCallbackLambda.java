/*
 * One Function2 class serves three unrelated call sites, chosen by the kind field that each
 * constructor fixes. Kind 0 replays SectionContent.header, kind 1 handles a cancelled-booking
 * result, and kind 2 forwards to PrimaryButtonNewKt.l. The target, callback and changed fields
 * mean different things for each kind, and invoke casts them back to the types the matching
 * constructor stored, so kind and stored types must stay in step. The two invoke arguments are a
 * Composer and an Integer for kinds 0 and 2, but a booking result and a Throwable for kind 1.
 */
package app.ui.components;

import app.booking.DispatchingFunction2;
import app.booking.flow.BookingRepository;
import app.callbacks2.PairHandler;
import bookings.model.CancelledBookingData;
import com.stripe.android.paymentsheet.ui.PrimaryButtonNewKt;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import layouts.LayoutScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeCallbackLambda implements Function2 {
    /**
     * Only 0, 1 or 2 are set by the constructors; any value other than 0 and 1 takes the default
     * branch.
     */
    public final int kind;
    public final Object target;
    public final Object callback;
    /**
     * Compose flags for kinds 0 and 2, but an int passed on to BookingRepository.request for kind
     * 1.
     */
    public final int changed;

    public ComposeCallbackLambda(HeaderModel target, androidx.compose.ui.Modifier callback, int changed) {
        this.kind = 0;
        final ComposableLambda content = SharedLambdas.content;
        this.target = target;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                final Composer composer2 = (Composer) composer;
                ((Integer) changed).getClass();
                // Sets the lowest bit of the stored flags before updateChangedFlags, so stored
                // flags of 4 become 5, then calls header with the stored model and modifier.
                final int t = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                final ComposableLambda content = SharedLambdas.content;
                SectionContent.header((HeaderModel) this.target, (androidx.compose.ui.Modifier) this.callback, composer2, t);
                return Unit.INSTANCE;
            }
            case 1: {
                // Here the first argument is the result data and the second an error. A non-null
                // result triggers another repository request, while a null result passes the error
                // straight to the handler with a null value.
                final CancelledBookingData bookingData = (CancelledBookingData) composer;
                final Throwable cause = (Throwable) changed;
                final PairHandler handler = (PairHandler) this.callback;
                if (bookingData != null) {
                    // The handler is wrapped in a DispatchingFunction2 built with 6, and that
                    // wrapper is what request receives; true and 4 go to request as they are.
                    final DispatchingFunction2 dispatcher = new DispatchingFunction2(6, handler);
                    BookingRepository.request((BookingRepository) this.target, this.changed, true, dispatcher, 4);
                } else {
                    handler.invoke(null, cause);
                }
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer2 = (Composer) composer;
                final int intValue = (Integer) changed;
                // Unlike case 0, the raw Integer is passed alongside the stored changed value, and
                // the callee's result is returned instead of Unit.
                return PrimaryButtonNewKt.l((LayoutScope) this.target, (Function0) this.callback, this.changed, composer2, intValue);
            }
        }
    }

    /**
     * Stores the repository as target and the int as changed, which kind 1 later hands to request.
     */
    public ComposeCallbackLambda(BookingRepository target, int changed, PairHandler callback) {
        this.kind = 1;
        this.target = target;
        this.changed = changed;
        this.callback = callback;
    }

    public ComposeCallbackLambda(LayoutScope target, Function0 callback, int changed) {
        this.kind = 2;
        this.target = target;
        this.callback = callback;
        this.changed = changed;
    }
}
