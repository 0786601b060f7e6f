package app.compose.separator

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable

/** The thin line drawn between two stacked pickers (date above time). */
object SeparatorContent {
    val content: @Composable () -> Unit = { HorizontalDivider() }
}
