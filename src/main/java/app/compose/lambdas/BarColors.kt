package app.compose.lambdas

import androidx.compose.ui.graphics.Color

/** The colours of a top bar: its container. */
data class BarColors(val containerColor: Color)
