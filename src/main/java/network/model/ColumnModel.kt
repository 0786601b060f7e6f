/*
 * Holds a serializable column layout node made of an optional style, whose transitions depend on
 * Predicates, and an ordered list of children; equality, hashing and text use only those two
 * fields.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @property styles ⮕ [ColumnStyle] Responsive compatible Layout Style
 * @property children List<`T`>* A List of ColumnChildren
 */
@Serializable
@SerialName("com.raltetia.network.model.ColumnModel")
public class ColumnModel<Children, Predicates>(
  public val styles: LayoutStyle<ColumnElements, ConditionalStyleTransition<ColumnTransitions, Predicates>>? = null,
  public val children: List<Children>,
) {
  /**
   * @suppress
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Star projections skip the type arguments, so models that differ only in their Children or
    // Predicates types can still be equal.
    if (other !is ColumnModel<*, *>) return false

    if (styles != other.styles) return false
    if (children != other.children) return false

    return true
  }

  /**
   * @suppress
   */
  public override fun hashCode(): Int {
    var result = styles?.hashCode() ?: 0
    result = 31 * result + children.hashCode()
    return result
  }

  /**
   * @suppress
   */
  public override fun toString(): String {
    return "ColumnModel(styles=$styles, children=$children)"
  }
}
