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
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Alignment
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
    slot: @Composable RowScope.() -> Unit,
    kind: Int,
): @Composable RowScope.() -> Unit = {
    CompositionLocalProvider(LocalContentColor provides Color.foreground) { slot() }
}

/** The navigation slot of a bar, drawn in the bar's foreground colour ([kind] 0: the only kind). */
fun ElementWrapper(
    kind: Int,
    slot: @Composable RowScope.() -> Unit,
): @Composable RowScope.() -> Unit = {
    CompositionLocalProvider(LocalContentColor provides Color.foreground) { slot() }
}

/** The leading view of [TopBar], centred vertically in the row ([kind] 0: the only kind). */
fun ExtendCheckoutViewModel(
    kind: Int,
    leading: @Composable RowScope.() -> Unit,
): @Composable RowScope.() -> Unit = {
    leading()
}

/** The back button: [label] describes it, its arrow scaled by the capped font scale [scale]. */
fun BooleanOperator(
    onNavigationClick: () -> Unit,
    label: String,
    scale: Float,
): @Composable RowScope.() -> Unit = {
    IconButton(onClick = onNavigationClick, modifier = Modifier.align(Alignment.CenterVertically)) {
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
): @Composable RowScope.() -> Unit = {
    IconButton(onClick = onDrawerIconClick, modifier = Modifier.padding(start = start).align(Alignment.CenterVertically)) {
        Icon(
            Icons.Filled.Menu,
            contentDescription = null,
            modifier = Modifier.scale(scale),
            tint = Color.foreground
        )
    }
}

/** The logo as the leading view, in its own colours. */
fun ConversationsListScreenViewModel(logo: ImageVector): @Composable RowScope.() -> Unit = {
    Image(logo, contentDescription = null, modifier = Modifier.padding(start = 16.dp).align(Alignment.CenterVertically))
}

/** The title as the leading view: one line, cut with an ellipsis. */
fun AbstractEntry(title: String): @Composable RowScope.() -> Unit = {
    Text(
        title,
        modifier = Modifier.padding(start = 16.dp).align(Alignment.CenterVertically),
        color = Color.foreground,
        style = Typography.titleLargeBold,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}
