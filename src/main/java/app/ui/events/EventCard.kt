/*
 * Shows a panel of events with a headline label, a close icon and a scrollable list below them.
 * The label and the icon share one row. Tapping the icon calls onDismiss. The list content comes
 * from SwitchLambda1, which is given the events and onEventSelected. The class keeps its inputs as
 * fields and only draws when invoked as a composable.
 */
package app.ui.events

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import app.callbacks.SemanticsSetter
import ui.CloseIcons
import app.auth.mfa.SwitchLambda1
import app.searchparking.theme.Dimens
import app.searchparking.theme.ThemeColors
import app.searchparking.theme.Typography.Headline
import app.searchparking.ui3.EventSelectCallback
import parking.search.model.Event
import ui.animation.ClickAction
import com.soldevex.jp.R

/**
 * Holds the events and both callbacks from construction, so each call to invoke draws the same
 * list and wires the same actions.
 */
class EventCard(
    private val events: List<Event>,
    private val onEventSelected: EventSelectCallback,
    private val onDismiss: ClickAction,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.padding(Dimens.spacingXLarge)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // weight(1f) gives the label all width the icon leaves free, so the icon keeps its
                // size; a long label wraps to two lines at most and then ends in an ellipsis.
                Text(
                    text = stringResource(R.string.event_card_label),
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = Dimens.spacingMedium, bottom = Dimens.spacingLarge),
                    color = ThemeColors.primaryBrandColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = Headline.headlineMediumEmphasisStyle
                )
                // The close icon calls onDismiss when tapped, and its semantics block is built by
                // SemanticsSetter(14) without merging child nodes.
                Icon(
                    imageVector = CloseIcons.close,
                    contentDescription = stringResource(R.string.a11y_close),
                    modifier = Modifier
                        .padding(start = Dimens.spacingMedium)
                        .clickable(onClick = { onDismiss() })
                        .semantics(mergeDescendants = false, properties = SemanticsSetter(14)),
                    tint = ThemeColors.secondaryBrandColor
                )
            }
            // The list body is the lambda SwitchLambda1 returns for 5, events and onEventSelected,
            // applied to this LazyColumn's list scope as receiver.
            LazyColumn(
                modifier = Modifier.padding(horizontal = Dimens.spacingLarge),
                content = { SwitchLambda1(
                    5,
                    events,
                    onEventSelected
                )(this) }
            )
        }
    }

}
