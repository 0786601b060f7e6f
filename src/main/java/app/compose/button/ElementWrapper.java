/*
 * Stores the arguments of one OutlinedTextButton call and makes that call again each time it is
 * invoked with a composer and a boxed int. The boxed int is unboxed and then dropped. The callee
 * instead gets the stored changedFlags with bit 0 set and passed through updateChangedFlags, and
 * flags goes through unchanged.
 */
package app.compose.button;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ElementWrapper implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String label;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;
    public final int flags;

    public ElementWrapper(int changedFlags, int flags, androidx.compose.ui.Modifier modifier, String label, Function0 onClick, boolean enabled) {
        this.modifier = modifier;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // A first argument that is not a Composer fails this cast with ClassCastException.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Enabled comes before label here, unlike the constructor's parameter order.
        OutlinedTextButtonKt.OutlinedTextButton(this.modifier, this.enabled, this.label, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.flags);
        return Unit.INSTANCE;
    }
}
