package app.compose.lambdas

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The ui kit's spacing steps, for padding between and around components. */
object Spacing {
    val small: Dp = 4.dp
    val medium: Dp = 8.dp
    val large: Dp = 16.dp
}
