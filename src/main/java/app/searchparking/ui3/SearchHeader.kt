package app.searchparking.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soldevex.feature.searchparking.data.model.SearchQuery
import places.placeDescription
import searchrequest.SearchPlaceRequest

/**
 * The search screen's compose header: the destination and the searched times (tap to change them
 * in the place-and-time picker), and the list/map switch.
 */
@Composable
fun SearchHeaderContent(
    fragment: SearchParkingFragment,
    searchStartAndEnd: Pair<CharSequence, CharSequence>,
    searchQueryState: State<SearchQuery?>,
    isListView: MutableState<Boolean>,
) {
    Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(
            Modifier.weight(1f).clickable {
                fragment.searchPlaceLauncher.launch(SearchPlaceRequest(searchQueryState.value))
            },
        ) {
            Text(placeDescription(searchQueryState.value?.destination).orEmpty(), style = MaterialTheme.typography.titleMedium)
            Text("${searchStartAndEnd.first} - ${searchStartAndEnd.second}", style = MaterialTheme.typography.bodySmall)
        }
        // The filters button (ViewModeToggle's): opens the filters sheet; the number of active
        // filters beside it, capped at "9+", none when zero.
        val activeFilters = searchQueryState.value?.filters?.size ?: 0
        Text(
            stringResource(com.soldevex.jp.R.string.view_mode_filters) +
                (if (activeFilters > 9) " 9+" else if (activeFilters > 0) " $activeFilters" else ""),
            Modifier.padding(horizontal = 8.dp).clickable { fragment.viewModel.openFilters() },
        )
        Switch(
            checked = isListView.value,
            onCheckedChange = {
                fragment.toggleSearchView()
                isListView.value = fragment.viewModel.isListView
            },
        )
    }
}
