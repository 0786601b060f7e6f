/*
 * Replays ListingDetailsScreenKt.ListingDetailsScreen with the mapping state, callback handler,
 * two callbacks and text captured at construction. The Composer comes from the first invoke
 * argument.
 */
package app.vehicles.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListLambda implements Function2 {

    public final MappingFunction1 state;
    public final app.bookings.ui.CallbackHandler config;
    public final Function1 onSelect;
    public final Function1 onClick;
    public final String text;

    public ListLambda(MappingFunction1 state, app.bookings.ui.CallbackHandler config, Function1 onSelect,
            Function1 onClick, String text, int flags) {
        this.state = state;
        this.config = config;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.text = text;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        androidx.compose.runtime.Composer block = (androidx.compose.runtime.Composer) value;
        // The mask passed on is updateChangedFlags(1), a constant. Sibling lambdas such as
        // PhoneScreenLambda instead derive their mask from a stored value.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ListingDetailsScreenKt.ListingDetailsScreen(state, config, 
            onSelect, onClick, text, block, changedFlags);
        return Unit.INSTANCE;
    }
}
