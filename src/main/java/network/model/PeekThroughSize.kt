/*
 * Serializable sealed size with two Float-backed variants, fixed and percentage, told apart by
 * their short serial names.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.PeekThroughSize")
sealed class PeekThroughSize {
    companion object

    @Serializable
    @SerialName("Fixed")
    data class Fixed(val value: Float) : PeekThroughSize() {
        companion object
    }

    @Serializable
    @SerialName("Percentage")
    data class Percentage(val value: Float): PeekThroughSize() {
        companion object
    }
}
