package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Style of a z-stack: its own container group plus the groups every element has; each may be
 * absent.
 */
@Serializable
@SerialName("com.raltetia.network.model.ZStackStyle")
data class ZStackStyle(
    val container: ZStackContainerStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null,
)
