/*
 * Bundles four optional styling property groups, each defaulting to null, without a serialization
 * annotation.
 */
package network.model

data class NetworkGeneralProperties(
    val dimension: DimensionStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val background: BackgroundStylingProperties? = null
)
