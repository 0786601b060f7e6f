package app.card;

import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedActionResult implements Function0 {
    public final int mode;
    public final Function0 action;

    public IndexedActionResult(int mode, Function0 action) {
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
                // Only mode 1 returns Boolean.TRUE instead of Unit, after running the action.
                return Boolean.TRUE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                // Mode 3 does not run the action here. It hands it to SavedPaymentMethodTabKt.b
                // and returns whatever that returns.
                return SavedPaymentMethodTabKt.b(this.action);
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
