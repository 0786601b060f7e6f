/*
 * Stores the arguments of one ButtonComponents.INSTANCE.TextButton call and repeats that call on
 * each invoke with a composer and a boxed int. The only constructor shown sets branch to 0. The
 * switch sends both default and 0 to the same code, so every invoke takes that path.
 */
package app.compose.button;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SheetWrapper implements Function2 {
    public final int branch;
    public final Object payload;
    public final Object extra;
    public final boolean enabled;
    public final Object callback;
    public final int changedFlags;

    public SheetWrapper(int changedFlags, androidx.compose.ui.Modifier modifier, String label, Function0 onClick, boolean enabled) {
        this.branch = 0;
        this.payload = modifier;
        this.extra = label;
        this.enabled = enabled;
        this.callback = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.branch) {
            default:
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Bit 0 of changedFlags is set and normalized, the incoming int is dropped, and 0
                // is passed as the last argument.
                ButtonComponents.INSTANCE.TextButton((androidx.compose.ui.Modifier) this.payload, (String) this.extra, this.enabled, (Function0) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
                return Unit.INSTANCE;
        }
    }
}
