/*
 * Holds a serializable checkout result made of an optional booking and optional metadata, where
 * missing metadata decodes as null.
 */
package checkout.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.feature.checkout.data.model.domain.CheckoutData")
data class CheckoutData(
    @SerialName("checkout_booking")
    val checkoutBooking: CheckoutBooking?,
    @SerialName("checkout_meta")
    val checkoutMeta: CheckoutMeta? = null
)
