package app.login;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Binds the form state and its five callbacks into a two-argument composable call that renders
 * RegistrationFormContent each time it is invoked.
 */
public final class ArgBinder implements Function2 {

    public final LoginViewModel.UiState owner;

    public final Function1 onSelect;

    public final Function1 onDismiss;

    public final Function0 onConfirm;

    public final Function0 onCancel;

    public final Function0 onRetry;

    public ArgBinder(
            LoginViewModel.UiState uiState,
            Function1 function1,
            Function1 function12,
            Function0 function0,
            Function0 function02,
            Function0 function03,
            int i) {
        this.owner = uiState;
        this.onSelect = function1;
        this.onDismiss = function12;
        this.onConfirm = function0;
        this.onCancel = function02;
        this.onRetry = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Flags are always built from the constant 1; the int given to the constructor is not
        // kept, and the second argument is only checked to be an Integer.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        RegistrationScreensKt.RegistrationFormContent(
                this.owner, this.onSelect, this.onDismiss, this.onConfirm, this.onCancel, this.onRetry, composer,
                updatedFlags);
        return Unit.INSTANCE;
    }
}
