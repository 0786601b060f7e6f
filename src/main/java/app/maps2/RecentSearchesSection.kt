/*
 * Renders a titled strip of recent searches from a list of SearchHistoryUiModel values and reports
 * which one was tapped. RecentSearchesContent shows nothing for an empty list, a single full-width
 * card for one entry, and a horizontally scrolling row of cards for two or more. Each card's click
 * lambda captures its own model and passes it to onSearchClicked. The samples list holds two fixed
 * entries, one hourly and one monthly.
 */
package app.maps2

import com.soldevex.jp.R

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.home.model.SearchHistoryUiModel
import app.searchparking.theme.ThemeColors
import app.searchparking.theme.Typography
import app.searchparking.theme.Dimens
import com.soldevex.feature.searchparking.data.model.SearchTimes
import org.joda.time.DateTime

object RecentSearchesSection {
    /**
     * Sample times come from the clock when this object is first initialised, while each dateTimeLabel
     * is fixed text, so the two can differ.
     */
    val samples = listOf(
        SearchHistoryUiModel(
            locationName = "Westminster, London",
            latitude = 51.4975,
            longitude = -0.1357,
            placeId = null,
            dateTimeLabel = "Thu, 23 Apr, 09:00 - Thu, 23 Apr, 17:00",
            searchTimes = SearchTimes.HourlyDaily(
                start = DateTime(),
                end = DateTime().plusHours(8),
            ),
        ),
        SearchHistoryUiModel(
            locationName = "Canary Wharf",
            latitude = 51.5054,
            longitude = -0.0235,
            placeId = "ChIJ",
            dateTimeLabel = "Mon-Fri",
            searchTimes = SearchTimes.Monthly(start = DateTime().plusDays(1)),
        ),
    )

    /**
     * horizontalPadding is a plain Float that is converted to dp each time it is used. It insets
     * the title and the outer edges of the cards, so both share the same start edge.
     */
    @Composable
    @Suppress("ComposeContentEmitterReturningValues")
    fun RecentSearchesContent(
        modifier: Modifier,
        searches: List<SearchHistoryUiModel>,
        horizontalPadding: Float,
        onSearchClicked: (SearchHistoryUiModel) -> Unit,
    ) {
        // Because this returns before the Column, an empty list shows no title, and the modifier
        // goes unused.
        if (searches.isEmpty()) return

        Column(modifier = modifier) {
            // The title gets only start and bottom padding, so it has no end inset, and the bottom
            // spacing separates it from the cards.
            Text(
                text = stringResource(id = R.string.home_recent_searches_title),
                style = Typography.HeadlineStyles.headlineLargeEmphasisStyle,
                color = ThemeColors.primaryBrandColor,
                modifier = Modifier.padding(
                    start = horizontalPadding.dp,
                    bottom = Dimens.headerSpacing,
                ),
            )

            // A single card fills the width between equal start and end insets instead of
            // scrolling.
            if (searches.size == 1) {
                SearchCard(
                    search = searches.first(),
                    onClick = { onSearchClicked(searches.first()) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = horizontalPadding.dp, end = horizontalPadding.dp),
                )
            } else {
                // Scrollable row of equally tall cards
                Row(
                    modifier = Modifier
                        .height(IntrinsicSize.Min)
                        .horizontalScroll(rememberScrollState())
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Padding goes on the first and last Box rather than on the Row, so the cards
                    // scroll out to the edges while resting aligned with the title. For example,
                    // with three searches and horizontalPadding 16, index 0 gets start 16, index 2
                    // gets end 16, and index 1 gets none.
                    searches.forEachIndexed { index, searchHistory ->
                        Box(
                            modifier = Modifier.padding(
                                start = if (index == 0) horizontalPadding.dp else 0.dp,
                                end = if (index == searches.lastIndex) horizontalPadding.dp else 0.dp,
                            ),
                        ) {
                            // No modifier is passed here, so each card takes SearchCard's default
                            // size. The lambda captures this item's searchHistory.
                            SearchCard(
                                search = searchHistory,
                                onClick = { onSearchClicked(searchHistory) },
                            )
                        }
                    }
                }
            }
        }
    }
}
