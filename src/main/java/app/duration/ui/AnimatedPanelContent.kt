/*
 * Renders a titled duration panel inside an animated visibility scope and picks its body from
 * kind. For DETAILED, a horizontal row of chips built by ListItemContent sits above an
 * OptionSelector built from the same state.options list; chip taps go to onSelect and selector
 * picks go to onRemove. For SIMPLE, state.config.layout picks either a scroll picker or an input
 * form. Both start from state.duration, are bounded by state.limit and report new day, hour and
 * minute values through onMove. Any other kind shows only the title.
 */
package app.duration.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.bookings.ui.DurationInputForm
import app.bookings.ui.DurationValues
import app.datepicker.DurationPicker
import app.datepicker.OptionSelector
import app.searchparking.theme.Dimens
import app.searchparking.theme.Typography
import config.DurationConfig
import data.model.response.DurationInputType
import duration.viewmodel.DurationSelectViewModel.DurationOption

/**
 * Holds no mutable state of its own: each value shown is read from state during composition, and
 * each user action leaves through one of the three callbacks.
 */
class AnimatedPanelContent(
    private val kind: DurationInputType,
    private val state: DurationOption,
    private val context: Context,
    private val host: androidx.compose.ui.hapticfeedback.HapticFeedback,
    private val onSelect: (Int) -> Unit,
    private val onRemove: (Int) -> Unit,
    private val onMove: (Int, Int, Int) -> Unit
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        Column {
            Text(
                text = stringResource(2132083521),
                modifier = Modifier.padding(bottom = Dimens.contentSpacing),
                style = Typography.Styles.title
            )
            when (kind) {
                DurationInputType.DETAILED -> {
                    LazyRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = Dimens.listBottomPadding)
                    ) {
                        // One ListItemContent is shared by every item slot and indexes the same
                        // state.options list, so each index produced by items(state.options.size)
                        // is in range.
                        val listItem = ListItemContent(state.options, context, state, host, onSelect)
                        items(state.options.size) { index ->
                            with(listItem) { invoke(index) }
                        }
                    }
                    // Labels and selection come from the same list as the chips, so positions line
                    // up; selectedIndex is -1 when no option is marked selected, e.g. options [A,
                    // B] with only B selected gives 1, with neither gives -1.
                    val items = state.options.map { it.formatDuration() }
                    val selectedIndex = state.options.indexOfFirst { it.selected }
                    OptionSelector(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = Dimens.selectorBottomPadding),
                        items = items,
                        selectedNumber = selectedIndex,
                        onSelect = { onRemove(it) }
                    )
                }

                DurationInputType.SIMPLE -> {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        val layout = state.config.layout
                        // With no layout configured, the SIMPLE column renders empty below the
                        // title.
                        if (layout != null) {
                            when (layout) {
                                DurationConfig.Layout.SCROLLER -> DurationPicker(
                                    modifier = Modifier.padding(
                                        start = Dimens.horizontalPadding,
                                        top = Dimens.topPadding,
                                        end = Dimens.horizontalPadding
                                    ),
                                    duration = DurationValues(state.duration.days, state.duration.hours, state.duration.minutes),
                                    attributes = DurationValues(state.limit.days, state.limit.hours, state.limit.minutes),
                                    0,
                                    onMove = { days, hours, minutes -> onMove(days, hours, minutes) },
                                )

                                // Same starting value and limit as the scroller, so switching
                                // layout keeps the shown duration, and edits reach the same onMove
                                // callback.
                                DurationConfig.Layout.INPUTS -> DurationInputForm(
                                    modifier = Modifier.padding(
                                        start = Dimens.horizontalPadding,
                                        top = Dimens.topPadding,
                                        end = Dimens.horizontalPadding
                                    ),
                                    duration = DurationValues(state.duration.days, state.duration.hours, state.duration.minutes),
                                    attributes = DurationValues(state.limit.days, state.limit.hours, state.limit.minutes),
                                    onValueChange = { days, hours, minutes -> onMove(days, hours, minutes) },
                                )
                            }
                        }
                    }
                }

                else -> {}
            }
        }
    }
}
