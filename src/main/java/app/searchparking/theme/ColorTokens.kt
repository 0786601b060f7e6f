/*
 * Defines the raw colour tokens that the other theme colour objects point into. Each value is a
 * 0xAARRGGBB literal, and all sixteen begin with FF, so every token is fully opaque.
 */
package app.searchparking.theme

import androidx.compose.ui.graphics.Color

object ColorTokens {
    val colorBlack = Color(0xFF000000)
    val colorOffWhite = Color(0xFFF8F9FB)
    val colorDarkBlue = Color(0xFF384250)
    val colorBlue = Color(0xFF666E78)
    val colorTeal = Color(0xFFA8ADB3)
    val colorGreen = Color(0xFFDFE1E4)
    val colorLime = Color(0xFFF0F1F4)
    val colorYellow = Color(0xFFF6F6F8)
    val colorWhite = Color(0xFFFFFFFF)
    val colorNavy = Color(0xFF23A437)
    val colorGrey = Color(0xFFF0F9F2)
    val colorLightGrey = Color(0xFFC80433)
    val colorPaleGrey = Color(0xFFFB3C6A)
    val colorIvory = Color(0xFFFEF2F6)
    val colorCharcoal = Color(0xFF0264AB)
    val colorRose = Color(0xFFEBF5FE)
}
