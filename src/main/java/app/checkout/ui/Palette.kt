package app.checkout.ui

import androidx.compose.ui.graphics.Color

/**
 * Base tones that several groups of [Colors] share. Being an object of its own, it initialises on
 * the first read of any of its values (Colors.Accent reads [accentLevel] for that alone).
 */
object Palette {
    /** The accent tone, the same dark slate as the checkout accent colour. */
    val accentLevel = Color(0xFF2E3946)

    /** Plain page surface. */
    val surface = Color.White

    /** Surface of cards and grouped rows, a shade off the page surface. */
    val surfaceContainer = Color(0xFFF7F8FA)

    /** Border of an idle field or card. */
    val borderDefault = Color(0xFFD5D9DE)

    /** Border and fill of a disabled element; list rows alternate with it. */
    val borderDisabled = Color(0xFFEDEFF2)
}
