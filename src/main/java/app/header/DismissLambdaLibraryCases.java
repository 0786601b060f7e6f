// Cases of the R8-merged DismissLambda that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import com.stripe.android.uicore.elements.DropdownFieldUIKt;



            case 3:
                // Unlike the other kinds, onDismiss is not invoked here directly.
                return DropdownFieldUIKt.g(onDismiss);
