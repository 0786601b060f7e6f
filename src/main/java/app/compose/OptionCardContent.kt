/*
 * Lays out one option card's body as a column: a 24dp-wide icon whose height the caller sets, a
 * subtitle box whose top padding and height the caller sets, and a title row that ends in a
 * chevron. The caller's alpha fades only the icon and the subtitle. When the caller passes zero
 * sizes, those two take no space and cannot be seen, while the title row keeps its full size.
 */
package app.compose

import com.soldevex.jp.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import app.checkout.ui.Colors
import app.checkout.ui.Typography
import app.home.model.ContentStyle

@Composable
internal fun OptionCardContent(
    horizontalPadding: Float,
    iconSize: Float,
    topPadding: Float,
    bottomPadding: Float,
    item: ContentStyle,
    alpha: Float,
) {
    // horizontalPadding is applied on all four sides of the column, not only left and right.
    Column(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontalPadding.dp)) {
        // The width stays fixed at 24dp, so only the height changes, and a height of 0 hides the
        // icon.
        Box(modifier = Modifier
                .height(iconSize.dp)
                .width(24.dp)) {
            Icon(
                painter = painterResource(item.iconRes),
                contentDescription = null,
                modifier =
                    Modifier
                        .fillMaxSize()
                        .graphicsLayer(alpha = alpha), tint = Colors.Surface2.surface)
        }
        // Both values are dp amounts from the caller. When both are 0 the box has no height, and
        // fillMaxSize leaves the subtitle no room.
        Box(modifier = Modifier
                .padding(top = topPadding.dp)
                .height(bottomPadding.dp)) {
            Text(
                text = stringResource(item.subtitleRes),
                modifier =
                    Modifier
                        .fillMaxSize()
                        .graphicsLayer(alpha = alpha),
                color = Colors.Content.secondary,
                style = Typography.bodyMedium)
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            // weight(1) gives the title all the row width the chevron does not use.
            // clearAndSetSemantics removes the title from the accessibility tree.
            Text(
                text = stringResource(item.titleRes),
                modifier = Modifier
                    .weight(1.0F)
                    .clearAndSetSemantics {},
                color = Colors.Content.primary,
                style = Typography.titleLarge)
            // The chevron's start padding reuses horizontalPadding to set it apart from the title.
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier.padding(start = horizontalPadding.dp),
                tint = Colors.Surface2.surface)
        }
    }
}
