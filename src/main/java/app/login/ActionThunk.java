/*
 * Wraps one Function0 together with a kind so that a single class serves several call sites. Kinds
 * 0 to 3, kind 5 and any other value run the action, discard its result and return Unit. Only kind
 * 4 differs: it passes the action, unrun, to AutocompleteAppearanceContext.PaymentElement.a and
 * returns that call's result.
 */
package app.login;

import com.stripe.android.paymentsheet.addresselement.AutocompleteAppearanceContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionThunk implements Function0 {

    public final int kind;

    public final Function0 action;

    public ActionThunk(int i, Function0 function0) {
        this.kind = i;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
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
                return Unit.INSTANCE;
            case 4:
                // The action is not invoked here; whether and when it runs is left to
                // PaymentElement.a.
                return AutocompleteAppearanceContext.PaymentElement.a(this.action);
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
