/*
 * Serializable styling made of six optional property groups, covering container, background,
 * border, dimension, flex-child and spacing.
 */
package network.model

import kotlinx.serialization.Serializable

/**
 * The null defaults let any group be omitted when decoding.
 */
@Serializable
public data class GroupedDistributionStyles(
    val container: ContainerStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null,
)
