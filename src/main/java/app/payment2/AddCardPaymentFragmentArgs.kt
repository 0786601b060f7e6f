/*
 * Rebuilds the add-card screen's navigation arguments from a Bundle. Every key is optional: a
 * missing key gives null for the two object arguments and false for the two flags.
 */
package app.payment2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.soldevex.data.model.domain.soldevex.PaymentType
import com.soldevex.feature.listing.data.model.domain.soldevex.space.PaymentProvider
import java.io.Serializable

data class AddCardPaymentFragmentArgs(
    val excludedPaymentTypes: Array<PaymentType>? = null,
    val paymentProvider: PaymentProvider? = null,
    val isFromCheckout: Boolean = false,
    val isStripe: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddCardPaymentFragmentArgs {
            // Set before reading so that the parcelable array and the provider are unparcelled
            // with this class's class loader.
            bundle.classLoader = AddCardPaymentFragmentArgs::class.java.classLoader
            return AddCardPaymentFragmentArgs(
                excludedPaymentTypes = if (bundle.containsKey("excludedPaymentTypes")) {
                    // Each element is cast to PaymentType, so an element of any other type makes
                    // the cast throw ClassCastException.
                    bundle.getParcelableArray("excludedPaymentTypes")
                        ?.map { it as PaymentType }
                        ?.toTypedArray()
                } else null,
                paymentProvider = if (bundle.containsKey("paymentProvider")) {
                    when {
                        // Both branches read the value in the same way. The check only decides
                        // whether PaymentProvider can be stored in a Bundle at all, and throws if
                        // it cannot.
                        Parcelable::class.java.isAssignableFrom(PaymentProvider::class.java) ->
                            bundle["paymentProvider"] as PaymentProvider?
                        Serializable::class.java.isAssignableFrom(PaymentProvider::class.java) ->
                            bundle["paymentProvider"] as PaymentProvider?
                        else -> throw UnsupportedOperationException(
                            PaymentProvider::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                } else null,
                isFromCheckout = if (bundle.containsKey("isFromCheckout")) {
                    bundle.getBoolean("isFromCheckout")
                } else false,
                isStripe = if (bundle.containsKey("isStripe")) {
                    bundle.getBoolean("isStripe")
                } else false
            )
        }
    }
}
