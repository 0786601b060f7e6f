/*
 * Renders the card's foreground: a Box that fills the available space, centers the supplied
 * content and makes the whole area clickable. It runs as a callback whose first argument must be a
 * BoxWithConstraintsScope.
 */
package app.driveup2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class SwipeRevealBox(
    private val isEnabled: () -> Boolean,
    private val content: @Composable BoxScope.() -> Unit
) : ResultCallback {

    @Composable
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val swipeScope = p1 as BoxWithConstraintsScope
        // Keying remember on isEnabled keeps one click handler across recompositions until a
        // different lambda instance is passed. Each click runs isEnabled.
        val onClick: () -> Unit = remember(isEnabled) { { isEnabled() } }
        Box(
            modifier = Modifier.fillMaxSize()
                .clickable(
                    onClick = onClick
                ),
            contentAlignment = Alignment.Center,
            content = content
        )
        return Unit
    }
}
