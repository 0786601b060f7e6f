/*
 * Suspends the caller until viewModel.loadDurations returns.
 */
package app.duration.ui

import duration.viewmodel.DurationSelectViewModel

private suspend fun DurationSelectSuspendLambda(viewModel: DurationSelectViewModel) {
    viewModel.loadDurations()
}
