/*
 * Serializable choice of where a link opens, either internally or externally.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each constant's string property repeats its serial name.
 */
@Serializable
enum class LinkOpenTarget(val string: String) {
    @SerialName("internally") Internally("internally"),
    @SerialName("externally") Externally("externally")
}
