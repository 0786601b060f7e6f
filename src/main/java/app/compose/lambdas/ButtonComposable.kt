package app.compose.lambdas

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A bare button: [content] centred in a clickable box that runs [onClick]. */
object ButtonComposable {
    @Composable
    fun button(onClick: () -> Unit, modifier: Modifier, content: @Composable () -> Unit) {
        Box(modifier.clickable(onClick = onClick), contentAlignment = Alignment.Center) {
            content()
        }
    }
}
