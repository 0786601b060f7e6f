package marketing.offer

import g2.i_2

/**
 * Held by `remember`, so both values change only with `windowSize`.
 */
data class MarketingOfferState(
    val windowSize: i_2,
    val breakpointIndex: Int,
)
