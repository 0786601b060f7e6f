// Cases of the R8-merged SheetWrapper that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import com.stripe.android.core.utils.UserFacingLogger;
import com.stripe.android.customersheet.CustomerSheetViewState;
import com.stripe.android.customersheet.ui.CustomerSheetScreenKt;

            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerObject;
                // This branch forwards the caller's flag and the stored flags as they are, without
                // setting bit 0, and returns the callee's result.
                int intValue = ((Integer) changedObject).intValue();
                boolean enabled = this.enabled;
                int changedFlags = this.changedFlags;
                return CustomerSheetScreenKt.h((CustomerSheetViewState.AddPaymentMethod) this.payload, (Function1) this.extra, (UserFacingLogger)
                        this.callback, enabled, changedFlags, composer2, intValue);

    /**
     * Here extra holds a Function1 and callback holds a UserFacingLogger, not a click handler.
     */
    public SheetWrapper(CustomerSheetViewState.AddPaymentMethod addPaymentMethod, Function1 onAction, UserFacingLogger userFacingLogger, boolean enabled, int changedFlags) {
        this.branch = 1;
        this.payload = addPaymentMethod;
        this.extra = onAction;
        this.callback = userFacingLogger;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }
