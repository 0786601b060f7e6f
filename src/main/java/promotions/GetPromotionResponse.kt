/*
 * Models the promotions response body: promotions come from the data key, and metadata comes from
 * metadata or its alternative name meta.
 */
package promotions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
@SerialName("com.soldevex.promotions.GetPromotionResponse")
class GetPromotionResponse(
    @SerialName("data") val promotions: List<Promotion>,
    @SerialName("metadata")
    @JsonNames("meta")
    val meta: PromoMetaData?,
)
