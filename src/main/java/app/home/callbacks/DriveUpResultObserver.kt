package app.home.callbacks

import androidx.lifecycle.Observer
import app.driveup.DriveUpSearchResult

/**
 * Hands the drive-up manager's latest results to the landing view model as its event: the first
 * (closest) result, or null when there is none.
 */
internal class DriveUpResultObserver(private val viewModel: HomeViewModel) : Observer<List<DriveUpSearchResult>> {
    override fun onChanged(value: List<DriveUpSearchResult>) {
        viewModel.event.value = value.firstOrNull()
    }
}
