package app.card;

import com.stripe.android.paymentsheet.addresselement.AutocompleteAppearanceContext;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchedActionCallback implements Function0 {
    public final int mode;
    public final Function0 action;

    public SwitchedActionCallback(int mode, Function0 action) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                // Modes 2 and 3 pass the action to helpers instead of running it and return their
                // result.
                return AutocompleteAppearanceContext.Link.a(this.action);
            case 3:
                return CvcRecollectionScreenKt.d(this.action);
            // Modes 0, 1 and unknown values run the action once and return Unit.
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
