package app.login;

import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Renders RegistrationRoute with the stored config and callbacks whenever it is invoked with a
 * composer and an Integer.
 */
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
            Function0 function0,
            Function0 function02,
            Function2 function2,
            Function1 function1,
            Function0 function03,
            int i) {
        this.config = registrationConfig;
        this.onSuccess = function0;
        this.onError = function02;
        this.onSubmit = function2;
        this.onNavigate = function1;
        this.onDismiss = function03;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The constructor flags are kept and bit 0 is ORed in before conversion. For example,
        // flags 6 become 7 and flags 7 stay 7.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        RegistrationScreensKt.RegistrationRoute(
                this.config, this.onSuccess, this.onError, this.onSubmit, this.onNavigate, this.onDismiss, composer,
                updatedFlags);
        return Unit.INSTANCE;
    }
}
