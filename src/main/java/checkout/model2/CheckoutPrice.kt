/*
 * Serializable, mutable checkout price: pennies, currency, display text and breakdown items.
 */
package checkout.model2

import kotlinx.serialization.Serializable

@Serializable
data class CheckoutPrice(
    var pennies: Int?,
    var currency: String?,
    var formatted: String?,
    var breakdown: List<BreakdownItem>?,
)
