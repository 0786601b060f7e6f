/*
 * Serializable price holding an integer pennies amount, a currency and preformatted display text.
 */
package checkout.model2

import kotlinx.serialization.Serializable

@Serializable
data class InsurancePrice(
    val pennies: Int,
    val currency: String,
    val formatted: String,
)
