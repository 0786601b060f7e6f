/*
 * A restart lambda that re-invokes a listing-address card with the captured modifier, enabled
 * flag, title and text.
 */
package app.booking.ui3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitledFieldLambda implements Function2 {
    public final boolean enabled;
    public final String title;
    public final String text;
    public final androidx.compose.ui.Modifier.Companion modifier;

    public TitledFieldLambda(androidx.compose.ui.Modifier.Companion modifier, boolean enabled, String title, String text, int changed) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.title = title;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Flags come from the constant 1 rather than from a captured mask, so every call passes
        // the same value.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ListingAddressKt.ListingAddressCard(this.modifier, this.enabled, this.title, this.text, composer, flags);
        return Unit.INSTANCE;
    }
}
