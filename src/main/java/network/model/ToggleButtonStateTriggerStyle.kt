/*
 * Serializable set of six optional styling-property groups for a toggle button state trigger; each
 * group defaults to null.
 */
package network.model

import kotlinx.serialization.Serializable

/**
 * Because every field has a default, an empty JSON object decodes to an instance with all six
 * groups null.
 */
@Serializable
data class ToggleButtonStateTriggerStyle(
    val container: ContainerStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null,
)
