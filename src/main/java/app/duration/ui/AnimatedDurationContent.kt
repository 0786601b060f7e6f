/*
 * Lays out the duration header as a row whose left column shows a date-and-time label above either
 * a validation error or the supplied message. A right column with a time-picker title above
 * detailText appears only in DETAILED mode. All inputs are fixed at construction, so showing new
 * values needs a new instance. The error text takes precedence: message appears only while
 * validationError is null.
 */
package app.duration.ui

import com.soldevex.jp.R

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.searchparking.theme.TextColors
import app.searchparking.theme.ThemeColors
import app.searchparking.theme.Typography
import data.model.response.DurationInputType
import duration.viewmodel.DurationSelectViewModel

/**
 * validationError chooses between an error string and message; details supplies the durations
 * quoted inside those error strings.
 */
class AnimatedDurationContent(
    private val mode: DurationInputType,
    private val validationError: DurationSelectViewModel.DurationError?,
    private val details: DurationSelectViewModel.DurationOption,
    private val message: String,
    private val detailText: String,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Row(modifier = Modifier) {
            // A lone weighted child takes all width left in the row, so outside DETAILED mode this
            // column spans it; in DETAILED mode the two 0.5 weights split it evenly.
            Column(modifier = Modifier.weight(0.5F)) {
                Text(
                    text = stringResource(R.string.duration_date_time_label),
                    color = ThemeColors.secondaryBrandColor,
                    style = Typography.HeadlineStyles.headlineSmallStyle
                )
                if (validationError != null) {
                    Text(
                        text = when (validationError) {
                            DurationSelectViewModel.DurationError.LESS_THAN_MINIMUM -> {
                                // LESS_THAN_MINIMUM quotes details.minimumDuration and
                                // EXCEEDS_MAX_STAY quotes details.maxStay, each passed through
                                // formatDimensions as the format argument.
                                stringResource(
                                    R.string.same_start_end_time_error_message,
                                    formatDimensions(details.minimumDuration)
                                )
                            }

                            DurationSelectViewModel.DurationError.EXCEEDS_MAX_STAY -> {
                                stringResource(
                                    R.string.max_booking_duration_error_message,
                                    formatDimensions(details.maxStay)
                                )
                            }
                        },
                        color = TextColors.secondaryTextColor,
                        style = Typography.HeadlineStyles.headlineMediumEmphasisStyle
                    )
                } else {
                    Text(
                        text = message,
                        color = ThemeColors.primaryBrandColor,
                        style = Typography.HeadlineStyles.headlineMediumEmphasisStyle
                    )
                }
            }

            if (mode == DurationInputType.DETAILED) {
                Column(
                    modifier = Modifier.weight(0.5F),
                    horizontalAlignment = Alignment.End
                ) {
                    Text(
                        text = stringResource(R.string.time_picker_view_title),
                        color = ThemeColors.secondaryBrandColor,
                        style = Typography.HeadlineStyles.headlineSmallStyle
                    )
                    Text(
                        text = detailText,
                        color = ThemeColors.primaryBrandColor,
                        style = Typography.HeadlineStyles.headlineMediumEmphasisStyle
                    )
                }
            }
        }
    }
}
