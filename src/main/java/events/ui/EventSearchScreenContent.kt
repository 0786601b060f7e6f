/*
 * Lays out the event search screen as one white column: a header, a single-line text field that
 * reports each edit through onQueryChange and takes focus from the given FocusRequester, then a
 * section chosen by uiState.results. Idle shows a hint header, Empty shows EventSearchPreview, and
 * HasResults shows either a no-events header or a lazy list whose rows render through
 * SearchHighlightContent and report taps through onItemClick. The composable keeps no state of its
 * own and redraws from whatever UiState the caller passes.
 */
package events.ui

import com.soldevex.jp.R.string as CommonStrings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bookings.ui.PhoneTextField
import app.header.SearchHeader
import app.searchparking.theme.Dimens
import events.ui.EventSearchViewModel.SearchResults
import events.ui.EventSearchViewModel.UiState

@Composable
fun EventSearchScreenContent(
    paddingValues: PaddingValues,
    uiState: UiState,
    onItemClick: (EventListItem) -> Unit,
    onQueryChange: (String) -> Unit,
    focusRequester: FocusRequester
) {
    // The padding from paddingValues is applied before the background, so the white fill covers
    // only the area inside that padding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .background(Color.White, RectangleShape),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // Header Section
        SearchHeader(
            Modifier.padding(horizontal = 16.dp),
            stringResource(CommonStrings.where_title),
            stringResource(CommonStrings.where_subtitle),
            1
        )

        // Search Input
        Box(
            modifier = Modifier
                .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding)
                .fillMaxWidth()
                .height(56.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The field shows uiState.searchText, so typed text appears only once the caller feeds
            // it back in a new UiState.
            PhoneTextField(
                modifier = Modifier.fillMaxWidth(),
                onValueChange = onQueryChange,
                value = uiState.searchText,
                label = stringResource(CommonStrings.where),
                singleLine = true,
                focusRequester = focusRequester
            )
        }
        when (val results = uiState.results) {
            SearchResults.Idle -> SectionHeader(
                    stringResource(CommonStrings.search_hint_title),
                    stringResource(CommonStrings.search_hint_body)
                )
            SearchResults.Empty -> EventSearchPreview()
            is SearchResults.HasResults -> if (results.items.isEmpty()) {
                    // A search that returned zero items gets a no-events message, which differs
                    // from the Empty state's preview.
                    SectionHeader(
                        stringResource(CommonStrings.no_events_found_title),
                        stringResource(CommonStrings.no_events_found_body)
                    )
                } else {
                    // weight(1f) gives the list the column's remaining height, and imePadding
                    // keeps rows above the keyboard.
                    LazyColumn(
                        modifier = Modifier.weight(1f).padding(horizontal = Dimens.horizontalPadding).imePadding()
                    ) {
                        items(results.items.size) { index ->
                            SearchHighlightContent(index, results.items, results, onItemClick)
                        }
                    }
                }
        }
    }
}
