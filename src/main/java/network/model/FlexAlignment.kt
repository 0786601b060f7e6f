package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How a container aligns its children across its main axis (the CSS align-items values).
 */
@Serializable
@SerialName("com.raltetia.network.model.FlexAlignment")
enum class FlexAlignment(val string: String) {
    @SerialName("center")
    Center("center"),

    @SerialName("flex-start")
    FlexStart("flex-start"),

    @SerialName("flex-end")
    FlexEnd("flex-end"),

    @SerialName("stretch")
    Stretch("stretch");
}
