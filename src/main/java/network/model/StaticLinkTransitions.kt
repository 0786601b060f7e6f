package network.model

import kotlinx.serialization.Serializable

/**
 * Transition styles for link elements.
 */

@Serializable
public data class StaticLinkTransitions public constructor(
  val own: StaticLinkStyles? = null,
) {
  /**
   * Extensions declared on this empty companion are called as StaticLinkTransitions.name().
   */
  public companion object {
  }
}
