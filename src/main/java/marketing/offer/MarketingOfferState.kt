package marketing.offer

import androidx.compose.ui.unit.DpSize

/**
 * Held by `remember`, keyed on both values.
 */
data class MarketingOfferState(
    val windowSize: DpSize,
    val breakpointIndex: Int,
)
