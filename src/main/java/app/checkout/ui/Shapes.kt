/*
 * Two font families: primary maps Normal and Bold weights to separate resources, secondary has one
 * Bold face; Typography styles draw on both.
 */
package app.checkout.ui

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font

// Font families built from bundled font resources.
object Shapes {
    val primaryShape = FontFamily(
        Font(2131296282, FontWeight.Normal),
        Font(2131296283, FontWeight.Bold)
    )

    val secondaryShape = FontFamily(Font(2131296287, FontWeight.Bold))
}
