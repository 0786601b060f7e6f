/*
 * Ways a background image is scaled; each constant's string holds the same text as its JSON name.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How a background image fills its element.
 */
@Serializable
@SerialName("com.raltetia.network.model.BackgroundImageScale")
enum class BackgroundImageScale(val string: String) {
    @SerialName("crop")
    Crop("crop"),

    @SerialName("fit")
    Fit("fit"),

    @SerialName("fill")
    Fill("fill")
}
