package app.compose.lambdas

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Defaults of the app's top bars. */
object BarDefaults {
    val height: Dp = 56.dp

    fun colors(containerColor: Color): BarColors = BarColors(containerColor)
}
