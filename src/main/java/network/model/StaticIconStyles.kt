/*
 * Bundles the optional text, size, layout, spacing, background and border styling for a static
 * icon.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each group defaults to null, so an input holding only some groups still decodes.
 */
@Serializable
@SerialName("com.raltetia.network.model.StaticIconStyles")
data class StaticIconStyles(
  val text: TextStylingProperties? = null,
  val dimension: DimensionStylingProperties? = null,
  val flexChild: FlexChildStylingProperties? = null,
  val spacing: SpacingStylingProperties? = null,
  val background: BackgroundStylingProperties? = null,
  val border: BorderStylingProperties? = null,
)
