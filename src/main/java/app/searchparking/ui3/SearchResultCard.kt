package app.searchparking.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.providers2.SearchResultItem

/**
 * The card of a search result that holds several events at one location: the result's title, then
 * one row per event (its name with date and venue). Tapping an event selects the result for that
 * event, as a single-event result is selected.
 */
@Composable
fun SearchResultCard(
    result: SearchResultItem,
    fragment: SearchParkingFragment,
    animateToCluster: Boolean,
) {
    val parkingResult = result.parkingSearchResult
    Card(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
        Column(Modifier.fillMaxWidth().padding(12.dp)) {
            Text(parkingResult.title, style = MaterialTheme.typography.titleMedium)
            parkingResult.events.orEmpty().forEach { event ->
                HorizontalDivider(Modifier.padding(vertical = 8.dp))
                Column(
                    Modifier.fillMaxWidth().clickable {
                        fragment.viewModel.onSearchResultSelected(result, event, animateToCluster)
                    },
                ) {
                    Text(event.nameWithDate, style = MaterialTheme.typography.bodyLarge)
                    Text(event.venueName, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
