package app.compose.lambdas;

import com.stripe.android.paymentsheet.ui.CardBrandChoice;
import com.stripe.android.paymentsheet.ui.CardBrandDropdownKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda shared by several composables; {@code mode} selects which call is repeated.
 */
public final class ComposableActionWrapper implements Function2 {
    /**
     * Meaning depends on mode. Each branch casts target, parameter and state to its own types, so
     * a mismatch shows up only as a ClassCastException in invoke.
     */
    public final Object target;
    public final Object parameter;
    public final Object state;
    public final int flags;
    public final int mode;

    /**
     * Always builds mode 0. The last int argument is not stored.
     */
    public ComposableActionWrapper(FooterBinding2 footerBinding2, androidx.compose.ui.Modifier.Companion modifierCompanion, ClockContentLambda clockContentLambda, int i, int i2) {
        this.mode = 0;
        this.target = footerBinding2;
        this.parameter = modifierCompanion;
        this.state = clockContentLambda;
        this.flags = i;
    }

    /**
     * Flags comes first and mode second here. Swapping them selects a different branch.
     */
    public ComposableActionWrapper(int i, int i2, Object target, Object parameter, Object state) {
        this.mode = i2;
        this.target = target;
        this.parameter = parameter;
        this.state = state;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg, Object changed) {
        switch (this.mode) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg;
                ((Number) changed).intValue();
                // The changed argument is ignored. ClockContent always gets RecomposeScopeImplKt.updateChangedFlags(1), and
                // this.flags goes in its own slot.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ClockContentLambda clockContentLambda = (ClockContentLambda) this.state;
                int i = this.flags;
                ClockFaceComposables.ClockContent((FooterBinding2) this.target, (androidx.compose.ui.Modifier.Companion) this.parameter, clockContentLambda, i, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) arg;
                int intValue = ((Number) changed).intValue();
                Function1 function1 = (Function1) this.state;
                int i2 = this.flags;
                // Unlike the other branches, changed is passed through untouched and the callee's
                // result is returned instead of Unit.INSTANCE.
                return CardBrandDropdownKt.e((CardBrandChoice) this.target, (List) this.parameter, function1, i2, composer2, intValue);
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) arg;
                ((Number) changed).intValue();
                // Here 1 is ORed after updateChangedFlags, not before it as in the sibling restart lambdas.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags) | 1;
                ((androidx.compose.runtime.internal.ComposableLambdaImpl) this.target).d(this.parameter, this.state, composer3, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
