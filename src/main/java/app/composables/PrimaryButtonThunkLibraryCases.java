// Cases of the R8-merged PrimaryButtonThunk that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import com.stripe.android.paymentsheet.ui.PrimaryButtonNewKt;


            default:
                return PrimaryButtonNewKt.e(callback);
