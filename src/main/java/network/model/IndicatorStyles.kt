package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/***
 * Model to host the styling properties of an indicator
 * @param container Styling properties related to positioning
 * @param background Styling properties related to the background of a UI element
 * @param border Styling properties related to the border of a UI element
 * @param dimension Styling properties related to the dimensions of the UI element
 * @param flexChild Styling properties related to flex
 * @param spacing Styling properties related to margin and padding
 * @param text Styling properties related to the text
 * */
@Serializable
@SerialName("com.raltetia.network.model.IndicatorStyles")
data class IndicatorStyles(
    val container: ContainerStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null,
    val text: TextStylingProperties? = null
) {
    /**
     * Empty companion object so extension functions can be called as IndicatorStyles.x(). Every
     * field defaults to null, so omitted keys decode as null. The serial name, not the Kotlin
     * package, identifies this type.
     */
    companion object
}
