package app.searchparking.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.soldevex.feature.searchparking.data.model.SearchQuery
import places.placeDescription
import searchrequest.SearchPlaceRequest

/**
 * The search screen's compose header: the first commit's [SearchHeader] (the title bar, the
 * destination and the searched times, tap to change them in the place-and-time picker, and the
 * filters button and list/map toggle of [ViewModeToggle]).
 */
@Composable
fun SearchHeaderContent(
    fragment: SearchParkingFragment,
    searchStartAndEnd: Pair<CharSequence, CharSequence>,
    searchQueryState: State<SearchQuery?>,
    isListView: MutableState<Boolean>,
) {
    SearchHeader(
        modifier = Modifier,
        destination = placeDescription(searchQueryState.value?.destination).orEmpty(),
        startDate = searchStartAndEnd.first.toString(),
        endDate = searchStartAndEnd.second.toString(),
        filterCount = searchQueryState.value?.filters?.size ?: 0,
        isMapMode = !isListView.value,
        onFilter = { fragment.viewModel.openFilters() },
        onList = {
            fragment.toggleSearchView()
            isListView.value = fragment.viewModel.isListView
        },
        onNavigationBack = { fragment.requireActivity().onBackPressedDispatcher.onBackPressed() },
        onChangeSearchParams = { fragment.searchPlaceLauncher.launch(SearchPlaceRequest(searchQueryState.value)) },
    )
}
