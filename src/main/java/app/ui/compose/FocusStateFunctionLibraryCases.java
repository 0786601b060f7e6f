// Cases of the R8-merged FocusStateFunction that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import com.stripe.android.uicore.elements.TextFieldUIKt;

            default:
                return TextFieldUIKt.f(this.state);
