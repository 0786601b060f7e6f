/*
 * Space confirmation screen that copies its search results and selected position into a
 * fragment-scoped ConfirmParkingViewModel when results are applied.
 */
package app.booking.selection

import androidx.fragment.app.viewModels
import app.places.search.BookParkingVoiceResult
import app.places.search.ConfirmParkingViewModel
import app.providers2.SearchResultItem

class SpaceConfirmationFragment : ViewModelScreen<BookParkingVoiceResult>() {

	override val screenName = "space_confirmation"

	override val viewModel by viewModels<ConfirmParkingViewModel>()

	/**
	 * Must be assigned before applyResults runs, or reading it throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var searchResults: List<SearchResultItem>

	var position: Int = 0

	override fun applyResults() {
		viewModel.apply {
			// Inside apply, a plain searchResults names the view model's property, so the
			// qualified this is needed.
			searchResults = this@SpaceConfirmationFragment.searchResults
			resultCount = position
		}
	}
}
