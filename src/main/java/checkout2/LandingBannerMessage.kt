/*
 * Holds a landing banner's text plus optional link, image and colours, serialized with snake_case
 * keys mapped through SerialName.
 */
package checkout2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LandingBannerMessage(
    val message: String,

    @SerialName("url_link")
    val urlLink: String?,

    @SerialName("image_url")
    val imageUrl: String?,

    @SerialName("background_color")
    val backgroundColor: String?,

    @SerialName("content_color")
    val contentColor: String?
)
