package network.model

import kotlinx.serialization.Serializable

/**
 * Styles for progress indicator items: the container, each indicator, and the
 * active and seen indicators.
 */

@Serializable
public data class ProgressIndicatorElements public constructor(
  val own: List<BasicStateStylingBlock<ProgressIndicatorStyles>>,
  val indicator: List<BasicStateStylingBlock<IndicatorStyles>>,
  val activeIndicator: List<BasicStateStylingBlock<IndicatorStyles>>? = null,
  val seenIndicator: List<BasicStateStylingBlock<IndicatorStyles>>? = null,
) {
  /**
   * Decoding fails if own or indicator is absent, since neither has a default. A missing
   * activeIndicator or seenIndicator becomes null.
   */
  public companion object {
  }
}
