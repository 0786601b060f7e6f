/*
 * Enumerates the two font styles, serialized by their lowercase names.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 *
 * Values: normal,italic
 */

@Serializable
enum class FontStyle(val string: String) {

    /**
     * The string field repeats the serial name.
     */
    @SerialName("normal")
    Normal("normal"),

    @SerialName("italic")
    Italic("italic");

    companion object {

    }
}
