/*
 * Builds the app's text styles. Most are copies of one private base style (Normal weight, primary
 * font family) with their own size, letter spacing and line height; bold variants pass a style
 * through MaterialTypography.withDefaults, which swaps only the weight to Bold. Object properties
 * initialise top to bottom, so each style must come after the one it copies.
 */
package app.checkout.ui


import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

object Typography {
    // Shared base style every non-button style is copied from.
    private val baseStyle = TextStyle(fontWeight = FontWeight.Normal, fontFamily = Shapes.primaryShape)

    /**
     * 16 sp text with a 24 sp line height; MaterialTypography.materialTextStyle also uses it as
     * its bodyMedium.
     */
    val headlineLarge: TextStyle = baseStyle.copy(fontSize = 16.sp, letterSpacing = (-0.2).sp, lineHeight = 24.sp)

    /**
     * Button styles use the secondary font family, whose only face is Bold, and set Bold weight
     * themselves instead of going through withDefaults.
     */
    object ButtonTypography {
        init {
            TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = Shapes.secondaryShape, lineHeight = 20.sp)
            TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = Shapes.secondaryShape, lineHeight = 22.sp)
            TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = Shapes.secondaryShape, lineHeight = 24.sp)
            TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold, fontFamily = Shapes.secondaryShape, lineHeight = 24.sp)
        }

        val buttonExtraLarge: TextStyle = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold, fontFamily = Shapes.secondaryShape, lineHeight = 28.sp)

        init {
            TextStyle(fontSize = 32.sp, fontWeight = FontWeight.Bold, fontFamily = Shapes.secondaryShape, lineHeight = 38.sp)
        }
    }

    /**
     * Example: keeps the 16 sp size, −0.2 sp spacing and 24 sp line height from headlineLarge,
     * with the weight switched to Bold so the primary family's Bold font is picked.
     */
    val headlineLargeBold: TextStyle = MaterialTypography.withDefaults(headlineLarge)
    val titleLarge: TextStyle = baseStyle.copy(fontSize = 14.sp, lineHeight = 20.sp)

    val titleLargeBold: TextStyle = MaterialTypography.withDefaults(titleLarge)
    val bodyLarge: TextStyle = MaterialTypography.withDefaults(
        baseStyle.copy(fontSize = 16.sp, letterSpacing = (-0.15).sp, lineHeight = 20.sp)
    )

    val bodyMedium: TextStyle = baseStyle.copy(fontSize = 18.sp, letterSpacing = 0.25.sp, lineHeight = 24.sp)

    /**
     * Bold copy of bodyMedium, so it is 18 sp with 0.25 sp spacing.
     */
    val bodyLargeBold: TextStyle = MaterialTypography.withDefaults(bodyMedium)
    val bodySmall: TextStyle = baseStyle.copy(fontSize = 20.sp, letterSpacing = (-0.5).sp, lineHeight = 24.sp)

    init {
        MaterialTypography.withDefaults(bodySmall)
    }

    val labelLarge: TextStyle = MaterialTypography.withDefaults(
        baseStyle.copy(fontSize = 22.sp, letterSpacing = (-0.2).sp, lineHeight = 24.sp)
    )

    val labelSmall: TextStyle = MaterialTypography.withDefaults(
        baseStyle.copy(fontSize = 24.sp, letterSpacing = (-0.2).sp, lineHeight = 28.sp)
    )

    val caption: TextStyle = MaterialTypography.withDefaults(
        baseStyle.copy(fontSize = 32.sp, lineHeight = 38.sp)
    )

    /**
     * Built directly, not from baseStyle, with its own single-entry font family and weight
     * FontWeight(400).
     */
    val overline: TextStyle = TextStyle(fontSize = 10.sp, fontWeight = FontWeight(400), fontFamily = FontFamily(Font(2131296282)), textAlign = TextAlign.Center, lineHeight = 14.sp)
}
