/*
 * Groups the optional styling property sets for a bottom sheet, each decoded from its own key.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload may leave out any group and still decode.
 */
@Serializable
@SerialName("com.raltetia.network.model.BottomSheetStyles")
public data class BottomSheetStyles(
    val container: ContainerStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null
)
