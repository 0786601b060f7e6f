package app.home.ui

import app.driveup.DriveUpSearchResult
import home.viewmodel.HomeViewModel

// Runs when a drive-up search result arrives while the drive-up sheet is not shown yet.
internal fun onDriveUpSearchResult(
    driveUpSearchResult: DriveUpSearchResult?,
    viewModel: HomeViewModel
) {
    if (driveUpSearchResult != null) {
        // The sheet is only opened when drive-up is enabled and the sheet is not already visible.
        if (viewModel.isDriveUpEnabled && !viewModel.isDriveUpSheetVisible) {
            viewModel.onDriveUpSheetShown()
        }
    }
}
