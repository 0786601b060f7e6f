/*
 * Defines a serializable two-value enum whose JSON form is a lowercase name.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.WhenHidden")
enum class HiddenBehavior(val string: String) {
    /**
     * Each constant's serial name equals its string property.
     */
    @SerialName("visually")
    Visually("visually"),

    @SerialName("functionally")
    Functionally("functionally")
}
