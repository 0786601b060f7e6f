package app.compose.lambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.RowScope

/** Lays out the app's top bar. */
object ContentProvider {
    /**
     * One row of [BarDefaults.height] on the container colour of [colors], raised by [elevation]
     * dp and inset by [padding]: the navigation slot ([bottomBar]) first, then the leading slot
     * ([topBar]) taking the free width, then the actions ([content]) at the end.
     */
    @Composable
    fun layout(
        topBar: @Composable RowScope.() -> Unit,
        bottomBar: @Composable RowScope.() -> Unit,
        content: @Composable RowScope.() -> Unit,
        elevation: Float,
        padding: PaddingValues,
        colors: BarColors,
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .height(BarDefaults.height)
                .shadow(elevation.dp)
                .background(colors.containerColor)
                .padding(padding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            bottomBar()
            Row(Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                topBar()
            }
            content()
        }
    }
}
