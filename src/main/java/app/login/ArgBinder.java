/*
 * Captures the login UI state and five callbacks so that the registration form can be drawn later
 * as a Function2 of composer and changed flags. Each invoke passes the stored values and the given
 * composer to RegistrationFormContent.
 */
package app.login;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ArgBinder implements Function2 {

    public final LoginViewModel.UiState owner;

    public final Function1 onSelect;

    public final Function1 onDismiss;

    public final Function0 onConfirm;

    public final Function0 onCancel;

    public final Function0 onRetry;

    /**
     * The changed argument is accepted but not stored; invoke always derives its flags from the
     * constant 1.
     */
    public ArgBinder(
            LoginViewModel.UiState uiState,
            Function1 onSelect,
            Function1 onDismiss,
            Function0 onConfirm,
            Function0 onCancel,
            Function0 onRetry,
            int changed) {
        this.owner = uiState;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags come from updateChangedFlags(1) on every call rather than from changedArg.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        RegistrationScreensKt.RegistrationFormContent(
                this.owner, this.onSelect, this.onDismiss, this.onConfirm, this.onCancel, this.onRetry, composer,
                updatedFlags);
        return Unit.INSTANCE;
    }
}
