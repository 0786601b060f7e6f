/*
 * Serializable pair of an add-on type string and its Price, under a fixed serial name.
 */
package app.listing.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import payment.Price

@Serializable
@SerialName("com.soldevex.feature.listing.data.model.domain.soldevex.space.CheckoutAddon")
data class CheckoutAddon (
  val type: String,
  val price: Price,
)
