/*
 * Keeps a modifier, a RegistrationConfig, three Function0 callbacks and a Function2 content
 * lambda. On each invoke with a composer and a boxed int, it calls
 * RegistrationFormKtKt.RegistrationFormScreen with them in constructor order.
 */
package app.register;

import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RegistrationScreenWrapper implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final RegistrationConfig registrationConfig;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    /**
     * Passed through as the screen's content, placed between the second and third Function0 in the
     * call.
     */
    public final Function2 content;
    public final Function0 onDismiss;
    public final int changedFlags;

    public RegistrationScreenWrapper(androidx.compose.ui.Modifier modifier, RegistrationConfig registrationConfig, Function0 onPrimary, Function0 onSecondary, Function2 content, Function0 onDismiss, int changedFlags) {
        this.modifier = modifier;
        this.registrationConfig = registrationConfig;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.content = content;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).intValue();
        // changedFlags gets bit 0 set and is normalized by updateChangedFlags, the boxed int is
        // ignored, and a final 0 follows it.
        RegistrationFormKtKt.RegistrationFormScreen(this.modifier, this.registrationConfig, this.onPrimary, this.onSecondary, this.content, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
        return Unit.INSTANCE;
    }
}
