package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Backbone configurations of the component.
 *
 * @property container [ContainerStylingProperties]? - Styling properties related to container
 * characteristics of the component.
 * @property background [BackgroundStylingProperties]? - Styling properties that define the
 * background of a component
 * @property border [BorderStylingProperties]? - Styling properties that define border of the
 * component
 * @property dimension [DimensionStylingProperties]? - Styling properties related to size
 * characteristics of the component.
 * @property flexChild [FlexChildStylingProperties]? - Styling properties that define a flex child
 * @property spacing [SpacingStylingProperties]? - Styling properties related to position
 * characteristics of the component.
 */
@Serializable
@SerialName("com.raltetia.network.model.ProgressControlStyle")
public class ProgressControlStyle(
  public val container: ContainerStylingProperties? = null,
  public val background: BackgroundStylingProperties? = null,
  public val border: BorderStylingProperties? = null,
  public val dimension: DimensionStylingProperties? = null,
  public val flexChild: FlexChildStylingProperties? = null,
  public val spacing: SpacingStylingProperties? = null,
) {
  /**
   * @suppress
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProgressControlStyle) return false

    // hashCode folds in exactly these six fields. Keep both in step: hashing a field not compared
    // here would let equal styles hash differently.
    if (container != other.container) return false
    if (background != other.background) return false
    if (border != other.border) return false
    if (dimension != other.dimension) return false
    if (flexChild != other.flexChild) return false
    if (spacing != other.spacing) return false

    return true
  }

  /**
   * @suppress
   */
  public override fun hashCode(): Int {
    // Each absent property contributes 0, so a style with all six null hashes to 0. Fields fold in
    // declaration order, so swapping two values between slots changes the hash.
    var result = container?.hashCode() ?: 0
    result = 31 * result + (background?.hashCode() ?: 0)
    result = 31 * result + (border?.hashCode() ?: 0)
    result = 31 * result + (dimension?.hashCode() ?: 0)
    result = 31 * result + (flexChild?.hashCode() ?: 0)
    result = 31 * result + (spacing?.hashCode() ?: 0)
    return result
  }

  /**
   * @suppress
   */
  public override fun toString(): String {
    // Absent properties print as null.
    return "ProgressControlStyle(container=$container, background=$background, border=$border, " +
      "dimension=$dimension, flexChild=$flexChild, spacing=$spacing)"
  }
}
