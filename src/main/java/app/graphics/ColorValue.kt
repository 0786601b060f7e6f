package app.graphics

import app.searchparking.theme.ColorTokens
import androidx.compose.ui.graphics.Color

/** Colours of content drawn on a filled (success-coloured) action button. */
object ColorValue {
    /** Label and icon on the button's fill. */
    val contentColor: Color = ColorTokens.colorWhite
}
