/*
 * Builds the request body for adding a promotion, which sends the code under the "promo_code" JSON
 * key.
 */
package promotions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PromotionRequest(
    @SerialName("promo_code") val promoCode: String,
)
