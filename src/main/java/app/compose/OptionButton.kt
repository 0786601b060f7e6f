/*
 * Draws a header that stacks a surface-coloured strip and a background image under a two-column
 * row of option cards, and adds a faint bottom divider once progress is above zero. Progress is
 * treated as a 0–1 collapse fraction. It sets the strip height and, through OptionFlowContent, how
 * far each card collapses. While the button is disabled the collapse is held at 1. Card placement
 * and clicks go straight through to the caller's lambdas.
 */
package app.compose

import com.soldevex.jp.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import app.checkout.ui.Colors
import app.home.model.ContentStyle

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun OptionButton(
    modifier: Modifier,
    progress: Float,
    enabled: Boolean,
    onItemLayout: (LayoutCoordinates) -> Unit,
    onClick: (ContentStyle) -> Unit) {

        val size = dimensionResource(id = R.dimen.padding_highlighted)
        val halfSize = dimensionResource(id = R.dimen.padding_highlighted_half)
        val padding = dimensionResource(id = R.dimen.padding_med)
        // A disabled button ignores progress and is drawn fully collapsed, so the strip is 30dp
        // and both cards get progress 1.
        val iconSize = if (enabled) progress else 1f
        // The strip height runs from 66dp at 0 to 30dp at 1. For example, progress 0.5 gives 66 +
        // (30 − 66) × 0.5 = 48dp.
        val iconSizeRes = lerp(66f, 30f, iconSize)

        // Box overlays its children, so the FlowRow of cards is drawn on top of the strip and
        // image rather than below them.
        Box(
            modifier = modifier
        ) {
            Column {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(iconSizeRes.dp)
                        .background(Colors.Surface2.surface, RectangleShape)
                )
                Image(
                    painter = painterResource(id = R.drawable.select_background),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )
            }
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = padding, top = padding, end = padding, bottom = halfSize),
                horizontalArrangement = Arrangement.spacedBy(size),
                verticalArrangement = Arrangement.spacedBy(size),
                maxItemsInEachRow = 2
            ) {
                // The cards get iconSize instead of raw progress, so the disabled override reaches
                // them too.
                OptionFlowContent(
                    onItemLayout,
                    iconSize,
                    onClick
                )
            }
            // The divider tests raw progress, so it follows progress even while the button is
            // disabled.
            if (progress > 0f) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(2.dp)
                        .align(Alignment.BottomCenter)
                        .background(Color.Black.copy(alpha = 0.04f), RectangleShape)
                )
            }
        }
    }
