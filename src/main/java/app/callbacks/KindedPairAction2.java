/*
 * Dispatches by kind to one of three composable calls built from a target, an extra argument and a
 * callback. Kind 0 renders a RowBox with an array and a Function1. Kind 1 passes a view model,
 * form arguments and a Function0 to USBankAccountEmittersKt.b. Any other kind renders through
 * KindedComposeFunction.render. Every field is cast inside its branch, so kind and field types
 * must agree.
 */
package app.callbacks;

import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountEmittersKt;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;
import functional.Callback;
import items.KindedComposeFunction;
import items.KindedValueFunction2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class KindedPairAction2 implements Function2 {
    public final int kind;

    public final Object target;

    public final Object arg;

    /**
     * Typed Object so the second constructor can store any value here, while the first constructor
     * accepts only a Callback.
     */
    public final Object callback;

    public final int flags;

    public KindedPairAction2(Object target, Object arg, Callback callback, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0: return renderRow((Composer) arg1, (Integer) arg2);
            case 1: return emitBankAccount((Composer) arg1, (Integer) arg2);
            default: return renderItem((Composer) arg1, (Integer) arg2);
        }
    }

    private Object renderRow(Composer composer, int intValue) {
        // Kind 0 sets bit 0 on the captured flags. Kind 1 instead forwards the incoming int and
        // returns whatever b returns.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ((RowBox) target).render((Object[]) arg, (Function1) callback, composer, changed);
        return Unit.INSTANCE;
    }

    private Object emitBankAccount(Composer composer, int intValue) {
        int i = intValue;
        Function0 function0 = (Function0) callback;
        int flags = this.flags;
        return USBankAccountEmittersKt.b((USBankAccountFormViewModel) target, (USBankAccountFormArguments) arg, function0, flags, composer, i);
    }

    private Object renderItem(Composer composer, int intValue) {
        // Here flags is a plain argument placed between arg and callback, and the changed mask is
        // fixed at updateChangedFlags(1).
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        KindedValueFunction2 action = (KindedValueFunction2) target;
        int flags = this.flags;
        Object callback = this.callback;
        KindedComposeFunction.render(action, arg, flags, callback, composer, changed);
        return Unit.INSTANCE;
    }

    /**
     * Always produces kind 2; the mask parameter is not stored.
     */
    public KindedPairAction2(KindedValueFunction2 target, Object arg, int flags, Object callback, int mask) {
        this.kind = 2;
        this.target = target;
        this.arg = arg;
        this.flags = flags;
        this.callback = callback;
    }
}
