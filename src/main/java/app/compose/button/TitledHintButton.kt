/*
 * Renders a tappable row with a title, a one-line value and a trailing arrow icon. The value line
 * shows subtitle when it is non-empty and otherwise hint, and its color tells the two cases apart.
 * The chosen text is also the row's accessibility description, set through SemanticsSetter mode 0.
 */
package app.compose.button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import app.searchparking.theme.Dimens
import app.searchparking.theme.ThemeColors
import app.searchparking.theme.Typography
import com.soldevex.R

@Composable
fun TitledHintButton(
    modifier: Modifier?,
    title: String,
    hint: String,
    subtitle: String?,
    onClick: () -> Unit
) {
    // Null and empty subtitles both fall back to hint. For example, subtitle "" with hint "Pick
    // one" gives "Pick one", while subtitle "Car A" gives "Car A".
    val hintValue = subtitle?.takeIf { it.isNotEmpty() } ?: hint
    // Semantics and clickable come before padding, so the description and the touch area cover the
    // padded space too.
    Row(
        modifier = (modifier ?: Modifier).then(
            Modifier
                .semantics(
                    mergeDescendants = false,
                    properties = SemanticsSetter(hintValue, 0)
                )
                .clickable(onClick = onClick)
                .padding(
                    horizontal = Dimens.horizontalPadding,
                    vertical = Dimens.verticalPadding,
                )
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Weight 1 gives the text column all the width the icon leaves, so a long value is
        // ellipsized and the arrow stays in view.
        Column(
            modifier = Modifier
                .padding(end = Dimens.verticalPadding)
                .weight(1f),
        ) {
            Text(
                text = title,
                color = ThemeColors.secondaryBrandColor,
                style = Typography.labelTextStyle,
            )
            // Primary brand color marks a real subtitle, and tertiary marks the hint placeholder.
            Text(
                text = hintValue,
                color = subtitle?.takeIf { it.isNotEmpty() }?.let { ThemeColors.primaryBrandColor } ?: ThemeColors.tertiaryBrandColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Typography.HeadlineStyles.headlineSmallStyle
            )
        }

        Icon(
            painter = painterResource(id = R.drawable.ic_next_arrow),
            contentDescription = stringResource(id = R.string.alt_choose),
            modifier = Modifier
                .padding(Dimens.verticalPadding),
            tint = ThemeColors.secondaryBrandColor,
        )
    }
}
