/*
 * Shows a titled section of explore categories, laid out as cards in a FlowRow. One spacing token
 * sets the gap below the title and between cards in both directions. An empty list renders
 * nothing, not even the title.
 */
package app.discovery.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.home.model.ExploreCategory
import theme.AppColors
import app.searchparking.theme.AppTypography

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DiscoveryList(
    modifier: Modifier,
    discoveries: List<ExploreCategory>,
    onItemClick: (ExploreCategory) -> Unit,
): Unit {
    val spacingTokenValue = dimensionResource(id = 2131166156)
    // The return comes before any layout, so an empty list leaves no header behind.
    if (discoveries.isEmpty()) {
        return
    }

    Column(
        modifier.fillMaxWidth(),
        Arrangement.Top,
        Alignment.Start,
    ) {
        Text(
            text = stringResource(id = 2132083441),
            modifier = Modifier.padding(bottom = spacingTokenValue),
            color = AppColors.TextPrimary.color,
            style = AppTypography.appTypography.titleLarge,
        )

        // FlowRow wraps cards onto new lines when they do not fit, and the cards on each line
        // share its width through their weights.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(spacingTokenValue),
            verticalArrangement = Arrangement.spacedBy(spacingTokenValue),
        ) {
            DiscoveryRowContent(discoveries, onItemClick)
        }
    }
}
