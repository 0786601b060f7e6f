package promotions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Answer to adding a promo code: the promotion added and, in its metadata, the message to show.
 */
@Serializable
class AddPromotionResponse(
    @SerialName("data") val promotion: Promotion,
    @SerialName("metadata")
    @JsonNames("meta")
    val meta: PromoMetaData? = null,
)
