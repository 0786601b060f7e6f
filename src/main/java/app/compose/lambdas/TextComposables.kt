package app.compose.lambdas

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle

/** One line of [text] in [color] and [style]. */
@Composable
fun Text(text: String, modifier: Modifier, color: Color, style: TextStyle) {
    androidx.compose.material3.Text(text = text, modifier = modifier, color = color, style = style)
}

/** [painter] drawn tinted with [tint]; [contentDescription] null for a decorative icon. */
@Composable
fun IconComposable(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Color) {
    Icon(painter = painter, contentDescription = contentDescription, modifier = modifier, tint = tint)
}
