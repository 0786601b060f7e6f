/*
 * Produces a shimmering brush for loading placeholders, driven by an endlessly restarting
 * animation that moves a diagonal gradient.
 */
package app.compose.skeleton

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Brush of a loading placeholder bar: a light band that sweeps across a grey base, over and over,
 * while the real content loads.
 */
@Composable
fun skeletonBrush(): Brush {
    val transition = rememberInfiniteTransition(label = "skeleton")
    // sweep runs linearly from 0 to 1000 pixels over 1200 ms, then jumps back to 0.
    val sweep by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 1200, easing = LinearEasing), RepeatMode.Restart),
        label = "skeletonSweep"
    )
    val base = Color.LightGray.copy(alpha = 0.6f)
    val highlight = Color.LightGray.copy(alpha = 0.2f)
    // The gradient spans 300 pixels on each axis and ends at sweep, with the light colour in its
    // middle. At sweep 500 it runs from (200, 200) to (500, 500), and beyond both ends the base
    // colour holds.
    return Brush.linearGradient(
        colors = listOf(base, highlight, base),
        start = Offset(sweep - 300f, sweep - 300f),
        end = Offset(sweep, sweep)
    )
}
