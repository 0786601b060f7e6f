/*
 * A search result decoded with kotlinx.serialization, which maps the snake_case JSON keys to
 * properties and reads the coordinates into a LatLng through a custom serializer.
 */
package quavemex.model

import com.google.android.gms.maps.model.LatLng
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import maps.serializers.LatLngSerializer
import payment.Price

@Serializable
data class QuaveMexSearchResult (
    val id: Int,
    @SerialName("display_id") val displayId: String?,
    val title: String,
    val price: Price,
    @Serializable(with = LatLngSerializer::class)
    val coordinates: LatLng,
    @SerialName("ranking_type") val rankingType: String,
) {
    /**
     * True only when rankingType exactly matches "drive_up" (case-sensitive); any other ranking
     * type counts as not cashless.
     */
    fun isCashless() = rankingType == "drive_up"
}
