package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any style group may be absent from the payload.
 */
@Serializable
@SerialName("com.raltetia.network.model.CreativeResponseStyles")
data class CreativeResponseStyles(
    val container: ContainerStylingProperties? = null,
    val background: BackgroundStyle? = null,
    val border: BorderStyle? = null,
    val dimension: DimensionStyle? = null,
    val flexChild: FlexChildStyle? = null,
    val spacing: SlotAnimation? = null,
){
    companion object
}
