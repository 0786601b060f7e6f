/*
 * Shows a centered full-width row with a car icon, a localized label and a time value written as
 * two zero-padded fields. The input is split by division and remainder by 60 and formatted into a
 * string. That string is then appended after the label with its own text style.
 */
package app.compose.lambda

import app.R
import app.checkout.ui.BaseTextStyle
import app.searchparking.theme.Dimens
import app.searchparking.theme.SemanticColors
import app.searchparking.theme.ThemeColors
import app.searchparking.theme.Typography
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

@Composable
fun DurationText(
    durationMs: Long
) {
    // Integer division by 60 gives the whole count and the remainder gives what is left over, so
    // 135 becomes 2 and 15.
    val hours = durationMs / 60
    val minutes = durationMs % 60

    // Each field is padded with zeros to at least two digits, so 135 shows as "02:15". A quotient
    // above 99 just grows to three or more digits.
    val formattedDuration = "%02d:%02d".format(hours, minutes)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = SemanticColors.backgroundColor)
            .padding(
                start = Dimens.spacingMedium,
                top = Dimens.spacingSmall,
                end = Dimens.spacingLarge,
                bottom = Dimens.spacingLarge
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so accessibility services skip the icon and read only the
        // text.
        Icon(
            painter = painterResource(id = R.drawable.ic_car),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = ThemeColors.highlightColor
        )
        Spacer(modifier = Modifier.width(Dimens.spacingSmall))
        Text(
            text = buildAnnotatedString {
                append(stringResource(R.string.duration))
                // Only the formatted time gets BaseTextStyle on top of the headline style. The
                // leading space keeps it apart from the label.
                withStyle(style = BaseTextStyle.style) {
                    append(" $formattedDuration")
                }
            },
            color = ThemeColors.primaryBrandColor,
            style = Typography.HeadlineStyles.headlineSmallEmphasisStyle
        )
    }
}
