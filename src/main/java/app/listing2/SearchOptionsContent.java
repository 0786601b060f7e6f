/*
 * Replays ListingsPanelKt.ListingsPanel with an item list and three callbacks captured at
 * construction, passing the composer given to invoke. Neither the constructor's changed value nor
 * invoke's Integer is used; the flags always come from the constant 1.
 */
package app.listing2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SearchOptionsContent implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    public final List $items;
    public final Function0 $onClick;
    public final Function0 $onDismiss;
    public final Function1 $onChange;

    public SearchOptionsContent(List items, Function0 onClick, Function0 onDismiss, Function1 onChange, int changed) {
        this.$items = items;
        this.$onClick = onClick;
        this.$onDismiss = onDismiss;
        this.$onChange = onChange;
    }

    @Override
    public final Unit invoke(androidx.compose.runtime.Composer composer, Integer changed) {
        // Fixed input, so every call passes the same flags whatever the captured arguments are.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        ListingsPanelKt.ListingsPanel(this.$items, this.$onClick, this.$onDismiss, this.$onChange, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
