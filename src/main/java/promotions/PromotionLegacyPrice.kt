/*
 * Holds a serializable price whose value can also be read from an "amount" key, and orders prices
 * by value alone.
 */
package promotions

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class PromotionLegacyPrice(
    @JsonNames("amount")
    var value: Double = 0.0,
    var currency: String?,
    var formatted: String?,
) : Comparable<PromotionLegacyPrice> {
    /**
     * Currency is ignored here, so 5.0 USD and 5.0 EUR compare as equal.
     */
    override fun compareTo(other: PromotionLegacyPrice): Int {
        return this.value.compareTo(other.value)
    }
}
