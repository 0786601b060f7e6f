/*
 * Renders one search-history entry as a fixed-size clickable card, with a small map of the
 * searched location on the left and the location name and date-time label stacked on the right.
 * The same onClick goes both to the card and to the map as its click handler, so a tap on either
 * part triggers it.
 */
package app.maps2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.home.model.SearchHistoryUiModel
import app.searchparking.theme.ColorRef
import app.searchparking.theme.Dimens
import app.searchparking.theme.Radius
import app.searchparking.theme.ThemeColors
import app.searchparking.theme.Typography

@Composable
fun SearchCard(modifier: Modifier = Modifier, search: SearchHistoryUiModel, onClick: () -> Unit) {
    // The card is 280 × 88dp, and its content description is the location name, so accessibility
    // services announce the name for the whole card.
    Card(
        onClick = onClick,
        modifier = modifier
            .width(280.dp)
            .height(88.dp)
            .semantics { contentDescription = search.locationName },
        shape = RoundedCornerShape(Radius.card),
        colors = CardDefaults.cardColors(
            containerColor = ColorRef.cardBackground
        ),
        border = BorderStroke(1.dp, ColorRef.cardBorder)
    ) {
        Row(
            modifier = Modifier.fillMaxSize()
        ) {
            // The map is 88dp wide and fills the 88dp card height, giving a square thumbnail; it
            // receives onClick because taps on the map go to its own click listener.
            LocationMap(
                modifier = Modifier
                    .width(88.dp)
                    .fillMaxHeight(1f),
                latitude = search.latitude,
                longitude = search.longitude,
                locationName = search.locationName,
                onMapClick = onClick
            )
            // The text column is padded away from the map and centred vertically within the card
            // height.
            Column(
                modifier = Modifier
                    .padding(horizontal = Dimens.contentPadding)
                    .align(Alignment.CenterVertically)
            ) {
                // The name is held to one line and ellipsised when it is too long for the
                // remaining width.
                Text(
                    text = search.locationName,
                    modifier = Modifier.padding(bottom = Dimens.textSpacing),
                    color = ThemeColors.primaryBrandColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Typography.bodyTextStyle,
                )
                // The date-time label may wrap to two lines before it is ellipsised, which keeps
                // both texts within the fixed card height.
                Text(
                    text = search.dateTimeLabel,
                    color = ThemeColors.secondaryBrandColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = Typography.captionTextStyle,
                )
            }
        }
    }
}
