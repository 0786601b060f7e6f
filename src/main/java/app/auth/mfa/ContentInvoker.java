/*
 * Stores the arguments of one MfaContent call so Compose can run it again as a (Composer, Integer)
 * function. invoke ignores the value of the incoming Integer. It calls MfaScreensKt.MfaContent
 * with the saved modifier, UiState and three callbacks, and takes its change bits from the flags
 * captured at construction.
 */
package app.auth.mfa;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentInvoker implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final MfaViewModel.UiState style;
    public final Function0 onClick;
    public final Function1 onValueChange;
    public final Function0 onDismiss;
    public final int flags;

    public ContentInvoker(androidx.compose.ui.Modifier modifier, MfaViewModel.UiState style, Function0 onClick, Function1 onValueChange, Function0 onDismiss, int flags) {
        this.modifier = modifier;
        this.style = style;
        this.onClick = onClick;
        this.onValueChange = onValueChange;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The OR sets bit 0 of the saved flags before updateChangedFlags, so saved flags 6 become
        // 7. Compose reads that bit as a forced recomposition. The Integer cast above only checks
        // the argument's type and throws ClassCastException for anything else.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        androidx.compose.ui.Modifier modifier = this.modifier;
        Function1 onValueChange = this.onValueChange;
        Function0 onDismiss = this.onDismiss;
        MfaScreensKt.MfaContent(modifier, style, onClick, onValueChange, onDismiss, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
