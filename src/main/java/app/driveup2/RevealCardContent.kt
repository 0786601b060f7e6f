/*
 * Draws the action panels that sit behind a swipeable card. For each reveal direction enabled in
 * the RevealState, it places a full-height panel as wide as maxRevealDp at the matching edge, with
 * its own color and content. It runs as a three-argument callback whose first argument must be the
 * card's ColumnScope. It reads only the state's fixed settings, not the current drag offset.
 */
package app.driveup2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color

class RevealCardContent(
    private val spacing: Float,
    private val revealState: RevealState,
    private val startColor: Color,
    private val startContent: @Composable BoxScope.() -> Unit,
    private val endColor: Color,
    private val endContent: @Composable BoxScope.() -> Unit
) : ResultCallback {

    @Composable
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Any other first argument fails this cast with a ClassCastException before anything is
        // drawn.
        val cardScope = p1 as ColumnScope
        val directions = revealState.directions
        val isStartToEndRevealActive = directions.contains(RevealDirection.StartToEnd)
        val isEndToStartRevealActive = directions.contains(RevealDirection.EndToStart)
        // The opacity of the whole layer comes from spacing, so a value of 0 hides both panels and
        // 1 shows them fully.
        Box(modifier = Modifier.fillMaxSize().alpha(spacing)) {
            if (isStartToEndRevealActive) {
                Box(modifier = Modifier
                    .width(revealState.maxRevealDp)
                    .align(Alignment.CenterStart)
                    .fillMaxHeight()
                    .background(startColor)) {
                    startContent()
                }
            }

            if (isEndToStartRevealActive) {
                Box(modifier = Modifier
                    .width(revealState.maxRevealDp)
                    .align(Alignment.CenterEnd)
                    .fillMaxHeight()
                    .background(endColor)) {
                    endContent()
                }
            }
        }
        return Unit
    }
}
