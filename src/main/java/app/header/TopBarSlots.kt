package app.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.checkout.ui.Typography
import layout.DistributionBox
import androidx.compose.ui.graphics.vector.ImageVector

// The slots of the top bars in TopBars.kt: the wrappers every bar slot passes through, the
// leading views (logo, title) and the navigation buttons (back, drawer).

/** The colour of a top bar's text and icons, on its success-coloured container. */
val Color.Companion.foreground: Color
    get() = White

/** A size in dp given as a plain number. */
fun Modifier.size(value: Float): Modifier = size(value.dp)

/** The leading slot of a bar, drawn in the bar's foreground colour ([kind] 0: the only kind). */
fun BackgroundStyle(
    slot: @Composable DistributionBox.() -> Unit,
    kind: Int,
): @Composable DistributionBox.() -> Unit = {
    CompositionLocalProvider(LocalContentColor provides Color.foreground) { slot() }
}

/** The navigation slot of a bar, drawn in the bar's foreground colour ([kind] 0: the only kind). */
fun ElementWrapper(
    kind: Int,
    slot: @Composable DistributionBox.() -> Unit,
): @Composable DistributionBox.() -> Unit = {
    CompositionLocalProvider(LocalContentColor provides Color.foreground) { slot() }
}

/** The leading view of [TopBar], centred vertically in the row ([kind] 0: the only kind). */
fun ExtendCheckoutViewModel(
    kind: Int,
    leading: @Composable DistributionBox.() -> Unit,
): @Composable DistributionBox.() -> Unit = {
    leading()
}

/** The back button: [label] describes it, its arrow scaled by the capped font scale [scale]. */
fun BooleanOperator(
    onNavigationClick: () -> Unit,
    label: String,
    scale: Float,
): @Composable DistributionBox.() -> Unit = {
    IconButton(onClick = onNavigationClick, modifier = alignInRow(Modifier)) {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = label,
            modifier = Modifier.scale(scale),
            tint = Color.foreground
        )
    }
}

/** The drawer button, [start] in from the bar's edge, its icon scaled by [scale]. */
fun BorderStyle(
    start: Dp,
    onDrawerIconClick: () -> Unit,
    scale: Float,
): @Composable DistributionBox.() -> Unit = {
    IconButton(onClick = onDrawerIconClick, modifier = alignInRow(Modifier.padding(start = start))) {
        Icon(
            Icons.Filled.Menu,
            contentDescription = null,
            modifier = Modifier.scale(scale),
            tint = Color.foreground
        )
    }
}

/** The logo as the leading view, in its own colours. */
fun ConversationsListScreenViewModel(logo: ImageVector): @Composable DistributionBox.() -> Unit = {
    Image(logo, contentDescription = null, modifier = alignInRow(Modifier.padding(start = 16.dp)))
}

/** The title as the leading view: one line, cut with an ellipsis. */
fun AbstractEntry(title: String): @Composable DistributionBox.() -> Unit = {
    Text(
        title,
        modifier = alignInRow(Modifier.padding(start = 16.dp)),
        color = Color.foreground,
        style = Typography.titleLargeBold,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}
