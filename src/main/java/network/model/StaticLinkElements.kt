/*
 * Wraps a static link's state styling blocks in a serializable value type whose equality, hash and
 * text depend only on that list.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @property own List<[BasicStateStylingBlock]<[StaticLinkStyles]>>* Reactive styles of the component
 */
@Serializable
@SerialName("com.raltetia.network.model.StaticLinkElements")
public class StaticLinkElements(
  public val own: List<BasicStateStylingBlock<StaticLinkStyles>>,
) {
  /**
   * @suppress
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StaticLinkElements) return false

    if (own != other.own) return false

    return true
  }

  /**
   * @suppress
   */
  public override fun hashCode(): Int {
    // This hash matches equals, which compares only own; list hashing depends on order, so the
    // same blocks in another order hash differently.
    return own.hashCode()
  }

  /**
   * @suppress
   */
  public override fun toString(): String {
    return "StaticLinkElements(own=$own)"
  }
}
