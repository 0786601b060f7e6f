// Cases of the R8-merged ResultMapper that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import app.locations.LocationSuggestion
import app.places.LocationType
import com.soldevex.domain.place.PlaceItem
import com.stripe.android.link.RealLinkConfigurationCoordinator
import com.stripe.android.link.model.LinkAccount
import com.stripe.android.model.PaymentMethod
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedSelectionChooser
import com.stripe.android.paymentsheet.DeferredIntentValidator
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen
import com.stripe.android.paymentsheet.ui.DefaultSelectSavedPaymentMethodsInteractor
import com.stripe.android.ui.core.elements.SetAsDefaultPaymentMethodController
import com.stripe.android.uicore.elements.AddressController
import com.stripe.android.uicore.elements.AddressElement
import com.stripe.android.uicore.elements.AutocompleteAddressController
import com.stripe.android.uicore.elements.TextFieldState
import com.stripe.android.uicore.elements.TextFieldUIKt
import androidx.compose.ui.semantics.contentDescription
        /**
         * Gives the semantics node the fixed accessibility description "Miles displayed" and
         * yields Unit, so screen readers announce that text for the element.
         */
        26 -> {
            run { (p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver).contentDescription = "Miles displayed" }
            Unit
        }
        25 -> {
            (p1 as z3.Y_2).b = true
            Unit
        }
        24 -> {
            // A non-JsonBuilder argument throws ClassCastException; otherwise three of the four
            // boolean members are set to true and c's neighbour b to false before Unit is
            // returned.
            val p = p1 as kotlinx.serialization.json.JsonBuilder
            p.a = true
            p.c = true
            p.b = false
            p.d = true
            Unit
        }
        /**
         * Cases 23, 6, 4 and 3 hand the argument back unchanged, so they act as identity mappings.
         */
        23 -> p1
        21 -> {
            // The copy gets HISTORIC_LOCATION as its type, then is wrapped as a place suggestion
            // with the flag false.
            val item = (p1 as PlaceItem).copy(LocationType.HISTORIC_LOCATION)
            LocationSuggestion.Place(item, false)
        }
        19 -> {
            // The vector's four values go in order to Rect, whose parameters are left, top, right
            // and bottom.
            val p = p1 as androidx.compose.animation.core.AnimationVector4D
            androidx.compose.ui.geometry.Rect(p.a, p.b, p.c, p.d)
        }
        /**
         * Cases 18 down to 10 forward the cast argument to one method and return its result; a
         * wrong argument type throws ClassCastException.
         */
        18 -> TextFieldUIKt.c(p1 as TextFieldState)
        17 -> AutocompleteAddressController.h(p1 as AddressController)
        16 -> AddressElement.e(p1 as List<*>)
        15 -> SetAsDefaultPaymentMethodController.a(p1 as Boolean)
        14 -> DefaultSelectSavedPaymentMethodsInteractor.Companion.b(p1 as PaymentSheetScreen)
        13 -> DeferredIntentValidator.b(p1 as PaymentMethod)
        12 -> DefaultEmbeddedSelectionChooser.a(p1 as PaymentSelection)
        11 -> RealLinkConfigurationCoordinator.b(p1 as LinkAccount)
        10 -> (p1 as Z3.d_2).q1()
        9 -> {
            // The list needs at least three elements, and each of the first three must be non-null
            // or !! throws NullPointerException.
            val p = p1 as List<Any?>
            val first = (p[0] as androidx.compose.ui.text.style.LineHeightStyle.Alignment?)!!
            val second = (p[1] as androidx.compose.ui.text.style.LineHeightStyle.Trim?)!!
            (p[2] as androidx.compose.ui.text.style.LineHeightStyle.b_2?)!!
            androidx.compose.ui.text.style.LineHeightStyle(first.a, second.a)
        }
        /**
         * The integer is taken as the weight, e.g. 700 gives FontWeight(700).
         */
        8 -> androidx.compose.ui.text.font.FontWeight(p1 as Int)
        /**
         * Returns true whatever the argument is.
         */
        7 -> true
        6 -> p1
        4 -> p1
        3 -> p1
        2 -> Unit
        /**
         * Formats in decimal, e.g. 42 becomes "42".
         */
        1 -> (p1 as Int).toString()
        /**
         * Case 0, like case 2, ignores the argument; any code not listed reaches the last branch,
         * which needs a Float and halves it, e.g. 3.0f gives 1.5f.
         */
        0 -> Unit
        else -> (p1 as Float) * 0.5f
