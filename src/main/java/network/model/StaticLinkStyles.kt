/*
 * Groups optional container, background, border, dimension, flex-child and spacing property sets
 * into one serializable value; any group missing from the decoded input stays null by default.
 */
package network.model

import kotlinx.serialization.Serializable

/**
 * Styles for rendering link elements.
 */

@Serializable
public data class StaticLinkStyles public constructor(
  val container: ContainerStylingProperties? = null,
  val background: BackgroundStylingProperties? = null,
  val border: BorderStylingProperties? = null,
  val dimension: DimensionStylingProperties? = null,
  val flexChild: FlexChildStylingProperties? = null,
  val spacing: SpacingStylingProperties? = null,
) {
  public companion object {
  }
}
