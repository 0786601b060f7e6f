/*
 * Models a height as a sealed, serializable choice of a fit value, a fixed number or a percentage,
 * each held in value.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.DimensionHeightValue")
public sealed class DimensionHeightValue {
    /**
     * The SerialName on each subclass is the name that picks the subclass in encoded data, so
     * changing one changes the format.
     */
    @Serializable
    @SerialName("fit")
    public data class Fit(
        val value: DimensionHeightFitValue
    ) : DimensionHeightValue()

    @Serializable
    @SerialName("fixed")
    public data class Fixed(
        val value: Float
    ) : DimensionHeightValue()

    @Serializable
    @SerialName("percentage")
    public data class Percentage(
        val value: Float
    ) : DimensionHeightValue()
}
