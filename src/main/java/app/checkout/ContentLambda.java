/*
 * Holds the arguments for one price option card and, when Compose invokes it with a Composer,
 * renders PriceOptionCard with exactly those stored values, returning Unit.
 */
package app.checkout;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ContentLambda implements Function2 {

    public final boolean selected;
    public final int index;
    public final boolean enabled;
    public final String subtitle;
    public final Function0 onClick;
    public final String title;

    public ContentLambda(int index, String title, String subtitle, boolean selected, boolean enabled, Function0 onClick, int changed) {
        this.index = index;
        this.title = title;
        this.subtitle = subtitle;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).getClass();
        // The flags argument is only cast-checked above and is not forwarded. The card always
        // receives updateChangedFlags(1), so each call passes the same fixed changed-flag input
        // whatever flags the caller sent.
        PriceOptionKt.PriceOptionCard(this.index, this.title, this.subtitle, this.selected, this.enabled, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
