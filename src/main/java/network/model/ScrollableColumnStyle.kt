package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Style of a scrollable column: the same groups as a plain column; each may be absent.
 */
@Serializable
@SerialName("com.raltetia.network.model.ScrollableColumnStyle")
data class ScrollableColumnStyle(
    val container: ContainerStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null,
)
