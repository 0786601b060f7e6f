/*
 * Holds two composables. showEventDialog shows a dialog with the event card while a boolean flow
 * is true. EventRow draws one event: its name, a badge when it is not available, and its formatted
 * start time. A row's availability sets its opacity, whether it reacts to taps and whether it is
 * announced as a button. A null isAvailable is handled as unavailable in each of these checks.
 */
package app.ui.events

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.chart.LazyProvider
import app.card.IndexedActionResult
import app.searchparking.theme.AccentColors
import app.searchparking.theme.Dimens
import app.searchparking.theme.ThemeColors
import app.searchparking.theme.Typography
import app.searchparking.theme.Typography.Headline
import app.searchparking.ui3.EventSelectCallback
import app.textselection.contextmenu.EventCardContent
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.flow.StateFlow
import parking.search.model.DateTimeFormats
import parking.search.model.Event
import ui.animation.ClickAction
import com.soldevex.jp.R

@Composable
fun showEventDialog(
    events: List<Event>,
    dialogState: StateFlow<Boolean>,
    onEventSelected: EventSelectCallback,
    onDismiss: ClickAction,
) {
    // Collecting with lifecycle awareness gathers flow values only while the lifecycle is at least
    // STARTED, and each new value recomposes this function.
    val value = dialogState.collectAsStateWithLifecycle().value
    // When the flow holds false nothing is emitted, so the dialog leaves the composition, and it
    // comes back once the flow turns true.
    if (value) {
        // usePlatformDefaultWidth = false lets the content size itself instead of taking the
        // platform's default dialog width; dismiss requests go to the object LazyProvider builds
        // from 12 and onDismiss.
        Dialog(
            onDismissRequest = LazyProvider(
                12,
                onDismiss
            ), properties = DialogProperties(
                usePlatformDefaultWidth = false
            ), content = EventCardContent(events, onEventSelected, onDismiss)
        )
    }
}

@Composable
fun EventRow(event: Event, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Available rows draw fully opaque and all others at half opacity; for example, isAvailable
    // null gives false, so alpha is 0.5.
    val contentAlpha = if (event.isAvailable ?: false) 1.0f else 0.5f
    val isClickable = event.isAvailable ?: false
    var rowModifier: Modifier = modifier
        .fillMaxWidth()
        .alpha(alpha = contentAlpha)
    // Only available events react to clicks
    if (isClickable) {
        // IndexedActionResult is created and invoked only when a tap arrives, not during
        // composition.
        rowModifier = rowModifier.clickable(onClick = { IndexedActionResult(2, onClick).invoke() })
    }
    // SemanticsApplier gets the same flag as the click handling, so only rows that react to taps
    // are announced as buttons.
    Box(
        modifier = rowModifier
            .padding(vertical = Dimens.spacingSmall)
            .semantics(
                mergeDescendants = false,
                properties = SemanticsApplier(isClickable)
            )
    ) {
        Column {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With weight(1f) the name uses whatever space the badge leaves, and it is cut to
                // one line with an ellipsis.
                Text(
                    text = event.name,
                    modifier = Modifier.weight(1f),
                    color = ThemeColors.primaryBrandColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Headline.headlineLargeEmphasisStyle
                )

                // The check != true is met by both false and null, which matches the opacity and
                // click rules above, so every dimmed row shows the badge.
                if (event.isAvailable != true) {
                    Spacer(modifier = Modifier.width(Dimens.spacingMedium))
                    // RoundedCornerShape with an Int rounds the corners by that percent of the
                    // size, here 4 percent.
                    Box(
                        modifier = Modifier
                            .background(AccentColors.badgeBackground, RoundedCornerShape(4))
                            .padding(horizontal = Dimens.spacingSmall, vertical = Dimens.spacingXSmall)
                    ) {
                        Text(
                            text = stringResource(R.string.event_dialog_action),
                            color = ThemeColors.secondaryBrandColor,
                            style = Typography.titleTextStyle,
                        )
                    }
                }
            }

            // The start time sits under the name row, formatted by DateTimeFormats for the event
            // list and cut to one line.
            Text(
                text = DateTimeFormats.formatToEventListPattern(event.startTimestampLocal),
                color = ThemeColors.secondaryBrandColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Typography.titleTextStyle,
            )
        }
    }
}
