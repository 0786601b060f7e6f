/*
 * Builds an event parking card. At the top is a header block with rounded top corners that shows a
 * fixed caption and the event title. Below it is a padded section with two label-value pairs, one
 * for event time and one for parking access hours. Each block replaces its children's semantics
 * with a single description, so a screen reader announces each block as one item. LabeledRow is
 * the shared pair layout and is used twice by the card.
 */
package app.compose.lambda

import app.R
import app.searchparking.theme.Corners
import app.searchparking.theme.Dimens
import app.searchparking.theme.SemanticColors
import app.searchparking.theme.ThemeColors
import app.searchparking.theme.Typography
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun ParkingInfoCard(
    eventTitle: String,
    eventTime: String,
    parkingAccessHours: String
) {
    Column(
        Modifier.fillMaxWidth()
    ) {
        // Only the top corners are rounded, so this header forms the top edge of the card. The
        // lower section has no background of its own.
        Column(
            Modifier
                .fillMaxWidth()
                .background(
                    color = SemanticColors.surfaceColor,
                    shape = RoundedCornerShape(topStart = Corners.medium, topEnd = Corners.medium)
                )
                .padding(
                    horizontal = Dimens.spacingLarge,
                    vertical = Dimens.spacingMedium
                )
                .clearAndSetSemantics { contentDescription = eventTitle }
        ) {
            Text(
                text = stringResource(R.string.event_info_event),
                color = SemanticColors.onSurfaceColor,
                overflow = TextOverflow.Ellipsis,
                style = Typography.bodyTextStyle
            )
            Text(
                text = eventTitle,
                color = SemanticColors.onSurfaceColor,
                overflow = TextOverflow.Ellipsis,
                style = Typography.bodyTextEmphasisStyle
            )
        }
        Column(
            Modifier
                .fillMaxWidth()
                .padding(Dimens.spacingLarge)
        ) {
            // Passing a bare Modifier is the same as relying on LabeledRow's default.
            LabeledRow(
                label = stringResource(R.string.event_info_event_time),
                value = eventTime,
                modifier = Modifier
            )
            // The Spacer has no size of its own. Its vertical padding alone creates the gap
            // between the two rows, twice spacingSmall tall.
            Spacer(
                modifier = Modifier.padding(vertical = Dimens.spacingSmall)
            )
            LabeledRow(
                label = stringResource(R.string.event_info_parking_access_hours),
                value = parkingAccessHours,
                modifier = Modifier
            )
        }
    }
}

/**
 * Stacks a label above its value and gives accessibility one description with the two joined by a
 * space. For example, label "Event time" and value "7 PM" are read as "Event time 7 PM".
 */
@Composable
fun LabeledRow(
    label: String,
    value: String,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first, so any padding or sizing it carries comes before
    // fillMaxWidth and the replaced semantics.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clearAndSetSemantics { contentDescription = "$label $value" }
    ) {
        Text(
            text = label,
            color = ThemeColors.highlightColor,
            overflow = TextOverflow.Ellipsis,
            style = Typography.bodyTextStyle
        )
        // The small top padding separates the value from the label. The brand color and emphasis
        // style set the value apart from the highlight-colored label.
        Text(
            text = value,
            modifier = Modifier.padding(top = Dimens.spacingXSmall),
            color = ThemeColors.primaryBrandColor,
            overflow = TextOverflow.Ellipsis,
            style = Typography.bodyTextEmphasisStyle
        )
    }
}
