/*
 * Captures a registration config, five callbacks and a flags value so that the registration route
 * can be recomposed later through a Function2 of composer and changed flags. Each invoke passes
 * the stored values and the given composer to RegistrationRoute.
 */
package app.login;

import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RegistrationInvoker implements Function2 {

    public final RegistrationConfig config;

    public final Function0 onSuccess;

    public final Function0 onError;

    public final Function2 onSubmit;

    public final Function1 onNavigate;

    public final Function0 onDismiss;

    public final int flags;

    public RegistrationInvoker(
            RegistrationConfig registrationConfig,
            Function0 onSuccess,
            Function0 onError,
            Function2 onSubmit,
            Function1 onNavigate,
            Function0 onDismiss,
            int flags) {
        this.config = registrationConfig;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.onSubmit = onSubmit;
        this.onNavigate = onNavigate;
        this.onDismiss = onDismiss;
        // Unlike the changed argument of invoke, flags is kept, so every call passes the same base
        // bits on.
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is forced on before updateChangedFlags; for flags 6, 6 | 1 gives 7.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        RegistrationScreensKt.RegistrationRoute(
                this.config, this.onSuccess, this.onError, this.onSubmit, this.onNavigate, this.onDismiss, composer,
                updatedFlags);
        return Unit.INSTANCE;
    }
}
