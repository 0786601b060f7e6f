/*
 * Wraps a no-argument callback and lets an integer tag, fixed at construction, decide what
 * invoking it does. Tags 0 to 2 run the callback and return Unit, and tag 3 runs it and returns
 * true. Tag 4 and every other value hand the callback, unrun, to one of two helper calls and
 * return that call's result.
 */
package app.resetpass.coroutines;

import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TaggedAction implements Function0 {
    // Selects which variant of the wrapped callback this instance runs.
    public final int tag;
    public final Function0 action;

    public TaggedAction(int i, Function0 function0) {
        this.tag = i;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.tag) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Boolean.TRUE;
            case 4:
                return USBankAccountFormKt.o(this.action);
            // Every tag not matched by the cases above lands here, negative values included.
            default:
                return CvcRecollectionScreenKt.b(this.action);
        }
    }
}
