package marketing.offer

import androidx.compose.ui.unit.DpSize

/**
 * Held by `remember`, so both values change only with `windowSize`.
 */
data class MarketingOfferState(
    val windowSize: DpSize,
    val breakpointIndex: Int,
)
