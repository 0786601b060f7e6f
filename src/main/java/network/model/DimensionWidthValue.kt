/*
 * Models a width as one of three serializable forms: a fit mode, a fixed float, or a percentage
 * float.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding picks the subclass by its serial name, so renaming a tag stops older encoded data from
 * decoding.
 */
@Serializable
sealed class DimensionWidthValue {
    @Serializable
    @SerialName("fit")
    data class Fit(
        val value: DimensionWidthFitValue,
    ) : DimensionWidthValue()

    @Serializable
    @SerialName("fixed")
    data class Fixed(val value: Float) : DimensionWidthValue()

    @Serializable
    @SerialName("percentage")
    data class Percentage(val value: Float) : DimensionWidthValue()
}
