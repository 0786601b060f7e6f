package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/***
 * Model to host the styling properties of an overlay
 * @param container Styling properties related to positioning
 * @param background Styling properties related to the background of a UI element
 * @param border Styling properties related to the border of a UI element
 * @param dimension Styling properties related to the dimensions of the UI element
 * @param flexChild Styling properties related to flex
 * @param spacing Styling properties related to margin and padding
 * */
@Serializable
@SerialName("com.raltetia.network.model.OverlayStyles")
data class OverlayStyles(
    val container: ContainerStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null
) {
    /**
     * Empty companion object so extensions can be called as OverlayStyles.x(). Any omitted key
     * decodes as null. The serial name stays fixed if the Kotlin class moves.
     */
    companion object
}
