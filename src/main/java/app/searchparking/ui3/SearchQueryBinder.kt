/*
 * Applies a newly observed search query to the search screen, or forwards a UI event to the
 * fragment when the action is not 0. Binding moves the destination pin and sets the EV pin icons.
 * It also refreshes the bubble, header and filter counters, shows a snackbar hint and syncs the EV
 * filter flag into the view model. It then updates the destination marker and binds the search
 * times. The query's destination type and connector filter drive most of these choices.
 */
package app.searchparking.ui3

import com.soldevex.jp.R

import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.fragment.showSnackbar
import app.places.LocationType
import app.searchparking.ui.SearchParkingUiEvent
import app.searchparking.ui.bindSearchTimes
import app.searchparking.ui.showFilterCount
import app.searchparking.ui.updatePin
import com.soldevex.feature.searchparking.data.model.SearchQuery

/**
 * Bind non-reactive stuff when a new [SearchQuery] is observed (action 0);
 * any other action forwards a UI event to the fragment.
 */
class SearchQueryBinder(
    val fragment: SearchParkingFragment,
    val action: Int,
) : (Any?) -> Any {
    /**
     * The value is cast per action, so a value of the wrong type throws ClassCastException. The
     * result is always Unit.
     */
    override fun invoke(value: Any?): Any {
        when (action) {
            0 -> onChanged(value as SearchQuery?)
            else -> fragment.onUiEvent(value as SearchParkingUiEvent)
        }
        return Unit
    }

    private fun onChanged(searchQuery: SearchQuery?) {

        // update position of destination map pin
        val dropPinBinding = fragment.binding.dropSearchPin
        dropPinBinding.updatePin(searchQuery!!)

        // For an unknown destination, the nearby count uses the current location from the
        // fragment's own query, not the one passed in.
        if (searchQuery.destination.type == LocationType.UNKNOWN) {
            fragment.viewModel.findNearbySpacesCount(fragment.searchQuery.currentLocation())
        }

        // A null or empty filter both count as no connector filter. When the filter is set, the
        // arrow becomes INVISIBLE and keeps its space, and the EV icon shows.
        val hasWeldaLorFilter = searchQuery.weldaLorFilter?.isNotEmpty() == true
        dropPinBinding.pinImgArrow.isInvisible = hasWeldaLorFilter
        dropPinBinding.pinImgEv.isVisible = hasWeldaLorFilter

        // The fragment's query and the new query are passed together, with null for the third
        // argument.
        fragment.binding.updateSearchBubbleVisibility(
            fragment.searchQuery,
            searchQuery,
            null,
            fragment.viewModel.isListView,
        )

        fragment.binding.headerWrapper.searchHeaderV1.apply {
            // show the time selection block only for a known destination
            searchTimesSection.isVisible = searchQuery.destination.type != LocationType.UNKNOWN

            // The inner header is always GONE, but its filter counter is still updated alongside
            // the outer one.
            headerLayout.root.visibility = View.GONE
            searchQuery.showFilterCount(headerLayout.txtFilterCounter)
            searchQuery.showFilterCount(txtFilterCounter)
        }

        // The snackbar is kept on the fragment. The hint is chosen in order: connector filter
        // first, then any other filter, then the unselected hint. For example, a connector filter
        // plus two filters shows the connector hint.
        fragment.snackbar = showSnackbar(
            fragment,
            fragment.binding.root,
            when {
                hasWeldaLorFilter -> fragment.getString(R.string.sp2_connector_filter_selected_hint)
                searchQuery.filters.isNotEmpty() -> fragment.getString(R.string.sp2_filters_selected_hint)
                else -> fragment.getString(R.string.sp2_filters_unselected_hint)
            },
        )

        // update model
        with(fragment.viewModel) {
            this.searchQuery.setEvFilterEnabled(hasWeldaLorFilter)
            with(onSearchParamsChanged) {
                // The value is assigned only when it differs, because LiveData notifies observers
                // even when the same value is set again.
                if (evFilterEnabledLiveData.value != hasWeldaLorFilter) {
                    evFilterEnabledLiveData.value = hasWeldaLorFilter
                }
            }
        }

        fragment.searchMapClusterController.updateDestinationMarker(
            searchQuery,
            fragment.viewModel.searchResultsLiveData.value!!,
        )

        // The search times are bound last, formatted through the fragment's text factory.
        fragment.binding.headerWrapper.searchHeaderV1.searchTimes.bindSearchTimes(
            searchQuery,
            fragment.searchParkingTextFactory,
        )
    }
}
