/*
 * Logs a BookingNotFound analytics event, then sets the view model's resetFlow to true.
 */
package app.duration.ui

import app.analytics4.CurrentBookingEvents
import duration.viewmodel.DurationSelectViewModel

private fun ResetDurationStateLambda(viewModel: DurationSelectViewModel) {
    viewModel.ampli.track(CurrentBookingEvents.BookingNotFound)
    viewModel.resetFlow.value = true
}
