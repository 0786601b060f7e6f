/*
 * Packs four different composable calls into one Function2, selected by a branch number fixed at
 * construction. Payload and extra are typed Object so each branch can cast them to what its callee
 * needs. Branch 0 draws ButtonComponents.ButtonSurface, branches 1 and 2 forward to
 * QrCodeWebViewKt.f and SepaMandateActivityKt.a and return their results, and any other value
 * calls RegistrationContent on an AuthActivity. Callers must pair the branch with payload and
 * extra of matching types, or invoke fails with ClassCastException.
 */
package app.compose.button;

import com.soldevex.auth.ui.AuthActivity;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.QrCodeWebViewKt;
import com.stripe.android.paymentsheet.ui.SepaMandateActivityKt;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MultiScreenWrapper implements Function2 {
    /**
     * Selects the case in invoke: 0, 1 or 2, or any other value for the AuthActivity path.
     */
    public final int branch;
    public final Object payload;
    public final Object extra;
    public final Function0 onClick;
    public final int changedFlags;

    public MultiScreenWrapper(Object payload, Serializable extra, Function0 onClick, int changedFlags, int branch) {
        this.branch = branch;
        this.payload = payload;
        this.extra = extra;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Object extra;

        Function0 onClick = this.onClick;
        int changedFlags = this.changedFlags;
        Object payload = this.payload;
        extra = this.extra;
        // Case 0 and the default case set bit 0 of changedFlags, normalize it and return
        // Unit.INSTANCE. Cases 1 and 2 instead pass the raw changedFlags and the unboxed incoming
        // int, and return whatever the callee returns.
        switch (this.branch) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
                ((Integer) changedObject).intValue();
                ButtonComponents.ButtonSurface((androidx.compose.ui.Modifier) payload, onClick, (androidx.compose.runtime.internal.ComposableLambda) extra, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                Function0 onClick2 = this.onClick;
                int changedFlags2 = this.changedFlags;
                return QrCodeWebViewKt.f((String) payload, (String) extra, onClick2, changedFlags2, composer2, intValue);
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composerObject;
                int intValue2 = ((Integer) changedObject).intValue();
                Function0 secondCallback = (Function0) extra;
                int changedFlags3 = this.changedFlags;
                return SepaMandateActivityKt.a((String) payload, this.onClick, secondCallback, changedFlags3, composer3, intValue2);
            default:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) composerObject;
                ((Integer) changedObject).intValue();
                int stable = AuthActivity.stable;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // This path expects payload to be an AuthActivity and extra to be a TitledStyle.
                belritec.styles.TitledStyle titledStyle = (belritec.styles.TitledStyle) extra;
                ((AuthActivity) payload).RegistrationContent(titledStyle, onClick, composer4, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Second construction path, which stores a callbacks.Callback as extra; the branch argument
     * must name a case whose cast of extra accepts that object.
     */
    public MultiScreenWrapper(Object payload, Function0 onClick, callbacks.Callback callback, int changedFlags, int branch) {
        this.branch = branch;
        this.payload = payload;
        this.onClick = onClick;
        this.extra = callback;
        this.changedFlags = changedFlags;
    }
}
