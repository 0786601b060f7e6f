/*
 * Groups the optional styling sections a carousel distribution can carry, serialized under a fixed
 * name.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every section defaults to null, so decoding succeeds when any or all of them are missing.
 */
@Serializable
@SerialName("com.raltetia.network.model.CarouselDistributionStyles")
data class CarouselDistributionStyles(
  val container: ContainerStylingProperties? = null,
  val background: BackgroundStylingProperties? = null,
  val border: BorderStylingProperties? = null,
  val dimension: DimensionStylingProperties? = null,
  val flexChild: FlexChildStylingProperties? = null,
  val spacing: SpacingStylingProperties? = null,
)
