package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @property styles ⮕ [ProgressControlStyle] A stateful compatible Layout Style
 * @property direction ⮕ [ProgressionDirection] The direction for progression actions
 * @property children List<`T`> - The children of the Progress Control
 */
@Serializable
@SerialName("com.raltetia.network.model.ProgressControlModel")
public class ProgressControlModel<Children, Predicates>(
  public val styles: LayoutStyle<ProgressControlElements, ConditionalStyleTransition<ProgressControlTransitions, Predicates>>? = null,
  public val direction: ProgressionDirection,
  public val children: List<Children>,
) {

  /**
   * @suppress
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Type arguments are erased at runtime, so models with different Children or Predicates types
    // but equal contents compare equal.
    if (other !is ProgressControlModel<*, *>) return false

    if (styles != other.styles) return false
    if (direction != other.direction) return false
    if (children != other.children) return false

    return true
  }

  /**
   * @suppress
   */
  public override fun hashCode(): Int {
    // A null styles hashes as 0, matching equals, which treats two null styles as equal. Int
    // overflow in the 31 multiplication wraps silently.
    var result = styles?.hashCode() ?: 0
    result = 31 * result + direction.hashCode()
    result = 31 * result + children.hashCode()
    return result
  }

  /**
   * @suppress
   */
  public override fun toString(): String {
    return "ProgressControlModel(styles=$styles, direction=$direction, children=$children)"
  }
}
