package checkout.timing

import checkout.state.DateFieldState
import checkout.state.DurationFieldState
import checkout.state.EndDateFieldState

/**
 * The latest duration, start-date and end-date field states of a listing's timing, taken together
 * (each null until its field has emitted).
 */
data class TimingSummary(
    val duration: DurationFieldState?,
    val start: DateFieldState?,
    val end: EndDateFieldState?,
)
