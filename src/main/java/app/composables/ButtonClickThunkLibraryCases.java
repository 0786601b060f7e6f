// Cases of the R8-merged ButtonClickThunk that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import com.stripe.android.paymentsheet.ui.PrimaryButton;


            case 2:
                return PrimaryButton.b(callback);
