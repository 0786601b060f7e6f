/*
 * Serializable text decoration: underline, strike-through or none.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TextDecoration(val string: String) {
    @SerialName("underline") Underline("underline"),
    /**
     * The wire name is hyphenated, unlike the constant name StrikeThrough.
     */
    @SerialName("strike-through") StrikeThrough("strike-through"),
    @SerialName("none") None("none")
}
