/*
 * Groups the style sections a slide state trigger applies to itself, decoded from JSON; every
 * section is nullable and defaults to null, so a missing key leaves that section unset.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SlideStateTriggerOwnStyles(
    @SerialName("container") val container: ContainerStylingProperties? = null,
    @SerialName("background") val background: BackgroundStylingProperties? = null,
    @SerialName("border") val border: BorderStylingProperties? = null,
    @SerialName("dimension") val dimension: DimensionStylingProperties? = null,
    @SerialName("flexChild") val flexChild: FlexChildStylingProperties? = null,
    @SerialName("spacing") val spacing: SpacingStylingProperties? = null
)
