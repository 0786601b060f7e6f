/*
 * Has the same foreground layout as SwipeRevealBox: a full-size clickable Box that centers its
 * content. It runs as a callback with a BoxWithConstraintsScope as its first argument, and any
 * other scope type throws a ClassCastException.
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

class SwipeRevealBoxVariant(
    private val isEnabled: () -> Boolean,
    private val content: @Composable BoxScope.() -> Unit
) : ResultCallback {

    @Composable
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val swipeScope = p1 as BoxWithConstraintsScope
        // The handler is rebuilt only when the isEnabled lambda instance changes, and each click
        // calls isEnabled.
        val onClick: () -> Unit = remember(isEnabled) { { isEnabled() } }
        Box(
            modifier = Modifier.fillMaxSize()
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
            content = content
        )
        return Unit
    }
}
