/*
 * A restart lambda that re-enters a booking-state composable with the enabled flag, the current
 * booking state, the legacy price and the two int masks captured at construction.
 */
package app.booking.ui3;

import home.viewmodel.HomeViewModel;

import payment.LegacyPrice;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Function2 taking a Composer and an Integer. It calls BookingStateContent again with the
 * captured booking state, price and flags.
 */
public final class PlaceStateLambda implements Function2 {
    public final HomeViewModel.UiState.CurrentBookingState bookingState;
    public final LegacyPrice price;
    public final int changed;
    public final boolean enabled;
    public final int defaults;

    /**
     * The argument order differs from BookingStateContent's: enabled comes first here, while
     * changed precedes defaults in both.
     */
    public PlaceStateLambda(boolean enabled, HomeViewModel.UiState.CurrentBookingState bookingState, LegacyPrice price, int changed, int defaults) {
        this.bookingState = bookingState;
        this.price = price;
        this.changed = changed;
        this.enabled = enabled;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only changed gets bit 0 set, so 4 becomes 5. defaults is passed unchanged as the last
        // argument.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HomeViewModel.UiState.CurrentBookingState bookingState = this.bookingState;
        LegacyPrice price = this.price;
        int defaults = this.defaults;
        boolean enabled = this.enabled;
        BookingStateContentKt.BookingStateContent(enabled, bookingState, price, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
