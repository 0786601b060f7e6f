// Cases of the R8-merged InlineSignupThunk that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import com.stripe.android.link.ui.inline.LinkInlineSignupKt;


            default:
                return LinkInlineSignupKt.l(callback);
