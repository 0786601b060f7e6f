package checkout.timing

import checkout.state.DateFieldState
import checkout.state.DurationFieldState
import checkout.state.EndDateFieldState

/** The listing screen's timing at a glance: the chosen duration and the start and end dates (null until each has a value). */
data class TimingSummary(
    val duration: DurationFieldState?,
    val start: DateFieldState?,
    val end: EndDateFieldState?,
)
