// Cases of the R8-merged SwitchedActionCallback that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import com.stripe.android.paymentsheet.addresselement.AutocompleteAppearanceContext;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionScreenKt;

            case 2:
                // Modes 2 and 3 pass the action to helpers instead of running it and return their
                // result.
                return AutocompleteAppearanceContext.Link.a(this.action);
            case 3:
                return CvcRecollectionScreenKt.d(this.action);
