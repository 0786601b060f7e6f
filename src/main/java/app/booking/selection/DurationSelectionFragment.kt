/*
 * Duration selection screen, reported as duration_selection, backed by a
 * ParkingDurationVoiceViewModel.
 */
package app.booking.selection

import androidx.fragment.app.viewModels
import app.places.search.ParkingDurationResult
import app.places.search.ParkingDurationVoiceViewModel

class DurationSelectionFragment : ViewModelScreenBase<ParkingDurationResult>() {
	override val screenName: String = "duration_selection"

	/**
	 * viewModels creates the view model lazily on first access, scoped to this fragment, so it
	 * survives configuration changes.
	 */
	override val viewModel by viewModels<ParkingDurationVoiceViewModel>()

	override fun applyResults() {

	}
}
