/*
 * Bundles twelve unrelated two-argument calls behind one function type, and the arity fixed at
 * construction chooses the call on each invoke. Arguments are cast to the branch's types, so a
 * caller must pair arity with matching values or get ClassCastException.
 */
package app.dialog

import com.google.maps.android.compose.InputHandlerKt
import com.google.maps.android.compose.InputHandlerNode
import com.google.maps.android.compose.PolylineKt
import com.google.maps.android.compose.PolylineNode
import com.stripe.android.core.networking.ConnectionFactory
import com.stripe.android.core.networking.StripeRequest
import com.stripe.android.model.CardBrand
import com.stripe.android.paymentsheet.utils.TestMetadataKt
import com.stripe.android.paymentsheet.verticalmode.NewPaymentMethodVerticalLayoutUIKt
import com.stripe.android.ui.core.elements.DefaultCardNumberController
import com.stripe.android.uicore.elements.SimpleTextFieldController
import com.stripe.android.uicore.elements.TextFieldState
import java.net.HttpURLConnection
import androidx.navigation.NavController

/**
 * Two-argument function whose behaviour is chosen by [arity].
 */
class MultiFunction2Dispatcher(@JvmField val arity: Int) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The when evaluates to the branch result; any arity below 0 or above 10 falls to the
        // SimpleTextFieldController call.
        return when (arity) {
            // Branches 0 and 3 ignore p1, and branch 1 ignores both arguments and returns Unit.
            0 -> (p2 as NavController).l()
            1 -> Unit
            2 -> (p1 as androidx.compose.ui.layout.IntrinsicMeasurable).G(p2 as Int?)
            3 -> (p2 as androidx.compose.ui.text.style.TextAlign).a
            4 -> {
                val scope = p1 as androidx.compose.runtime.saveable.SaverScope
                val styles = p2 as androidx.compose.ui.text.TextLinkStyles
                val saver = T1.z_2.i
                // Saves the four fields a to d of the TextLinkStyles with the same saver and
                // scope, and returns them as a list in that order.
                arrayListOf(
                    T1.z_2.a(styles.a, saver, scope),
                    T1.z_2.a(styles.b, saver, scope),
                    T1.z_2.a(styles.c, saver, scope),
                    T1.z_2.a(styles.d, saver, scope),
                )
            }
            // Branches 5 to 10 and the default just forward both arguments to a library helper and
            // return its result.
            5 -> InputHandlerKt.g(p1 as InputHandlerNode, p2 as Function1<Any?, Any?>)
            6 -> PolylineKt.f(p1 as PolylineNode, p2 as Boolean?)
            7 -> ConnectionFactory.Default.a(p1 as HttpURLConnection, p2 as StripeRequest)
            8 -> TestMetadataKt.a(p1 as String?, p2 as String?)
            9 -> NewPaymentMethodVerticalLayoutUIKt.a(p1 as String?, p2 as androidx.compose.ui.layout.LayoutCoordinates)
            10 -> DefaultCardNumberController.e(p1 as List<Any?>, p2 as CardBrand)
            else -> SimpleTextFieldController.c(p1 as Boolean?, p2 as TextFieldState)
        }
    }
}
