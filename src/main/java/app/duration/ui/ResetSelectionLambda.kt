package app.duration.ui

import duration.viewmodel.DurationSelectViewModel

/**
 * Suspends; the null argument means selectDuration takes a nullable BaseVehicle.
 */
private suspend fun ResetSelectionLambda(viewModel: DurationSelectViewModel) {
    viewModel.selectDuration(null)
}
