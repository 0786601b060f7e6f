package network.model

import kotlinx.serialization.Serializable

/**
 * Every property group is optional and left null when its key is absent.
 */
@Serializable
data class RowStyle(
    val container: ContainerProperties? = null,
    val background: BackgroundProperties? = null,
    val border: BorderProperties? = null,
    val dimension: DimensionProperties? = null,
    val flexChild: FlexChildProperties? = null,
    val spacing: SpacingProperties? = null,
)
