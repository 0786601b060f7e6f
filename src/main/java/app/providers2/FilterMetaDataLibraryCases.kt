// Cases of the R8-merged FilterMetaData that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import com.stripe.android.link.ui.signup.SignUpScreenKt
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt
            3 -> {
                val block = S0.o1_2.b(second as androidx.compose.foundation.lazy.LazyListState, null)
                (first as CoroutineScope).launch(block = block)
                Unit
            }
            // The captured values are passed in reverse order: second, then first.
            4 -> SignUpScreenKt.f(second as String, first as (String) -> Unit)
            5 -> {
                val method = second as DisplayableSavedPaymentMethod
                PaymentMethodEmbeddedLayoutUIKt.u(first as (DisplayableSavedPaymentMethod) -> Unit, method)
            }
