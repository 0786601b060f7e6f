/*
 * Serves two unrelated one-argument functions, chosen by mode. Mode 1 is a predicate that matches
 * a BookingCacheEntry's data id against value, and every other mode sets a semantics traversal
 * index.
 */
package app.compose.lambdas;

import booking.cache.BookingCacheEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class SwitchPredicateLambda implements Function1 {
    public final int mode;
    public final int value;

    /**
     * The arguments come as value then mode, the reverse of the field order.
     */
    public SwitchPredicateLambda(int value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        switch (this.mode) {
            default:
            case 0:
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) argument;
                // A value of 3 gives a traversal index of 15.0.
                SemanticsPropertiesKt.setTraversalIndex(semantics, 12.0f + this.value);
                return Unit.INSTANCE;
            case 1:
                BookingCacheEntry entry = (BookingCacheEntry) argument;
                // Returns a boxed Boolean rather than Unit, so only a caller expecting a predicate
                // result can use this mode.
                return Boolean.valueOf(entry.getData().getId() == this.value);
        }
    }
}
