/*
 * Lists the text alignment values read from JSON; each constant's string property equals its
 * serial name.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FontJustification(val string: String) {
    @SerialName("left") Left("left"),
    @SerialName("right") Right("right"),
    @SerialName("center") Center("center"),
    /**
     * Start and End are separate values, distinct from Left and Right.
     */
    @SerialName("start") Start("start"),
    @SerialName("end") End("end"),
    @SerialName("justify") Justify("justify")
}
