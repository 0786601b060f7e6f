// Cases of the R8-merged IndexedActionResult that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabKt;

            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                // Only mode 1 returns Boolean.TRUE instead of Unit, after running the action.
                return Boolean.TRUE;
            case 3:
                // Mode 3 does not run the action here. It hands it to SavedPaymentMethodTabKt.b
                // and returns whatever that returns.
                return SavedPaymentMethodTabKt.b(this.action);
