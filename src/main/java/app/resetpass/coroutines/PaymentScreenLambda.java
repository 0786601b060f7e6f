/*
 * Adapts a Compose call to a two-argument Kotlin function. The constructor keeps a modifier
 * companion and three callbacks. Each invoke passes them unchanged to ResetPasswordScreen,
 * together with the received Composer, recomputed changed flags and a default mask of 0, and then
 * returns Unit.
 */
package app.resetpass.coroutines;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
public final class PaymentScreenLambda implements Function2 {
    public final Function0 onCancel;
    public final androidx.compose.ui.Modifier.Companion contentHost;
    public final Function0 onBack;
    public final Function0 onConfirm;

    public PaymentScreenLambda(androidx.compose.ui.Modifier.Companion modifierCompanion, Function0 onBack, Function0 onConfirm, Function0 onCancel, int changed) {
        this.contentHost = modifierCompanion;
        this.onBack = onBack;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    /**
     * The second argument is unboxed as an Integer first, so anything else fails with
     * ClassCastException, and null fails with NullPointerException, before the screen is called.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The first argument must be an Composer; the trailing value is always built from 1.
        ResetPasswordScreenKtKt.ResetPasswordScreen(this.contentHost, this.onBack, this.onConfirm, this.onCancel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
