package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Style of a scrollable row: the same groups as a plain row; each may be absent.
 */
@Serializable
@SerialName("com.raltetia.network.model.ScrollableRowStyle")
data class ScrollableRowStyle(
    val container: ContainerStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null,
)
