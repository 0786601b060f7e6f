package app.checkout.ui


import androidx.compose.ui.text.TextStyle

import androidx.compose.ui.text.font.FontWeight
import X1.y_2
import androidx.compose.ui.unit.sp

object Typography {
    // Shared base style every non-button style is copied from.
    private val baseStyle = TextStyle(0L, 0L, FontWeight.H, null, Shapes.primaryShape, 0L, null, null, 0, 0L, 16777179)

    val headlineLarge: TextStyle = TextStyle.a(baseStyle, 0L, 16.sp, null, null, (-0.2).sp, 0, 24.sp, null, null, 16646013)

    /**
     * Button styles are built from scratch with Shapes.secondaryShape rather than copied from
     * baseStyle.
     */
    object ButtonTypography {
        init {
            TextStyle(0L, 16.sp, FontWeight.L, null, Shapes.secondaryShape, 0L, null, null, 0, 20.sp, 16646105)
            TextStyle(0L, 18.sp, FontWeight.L, null, Shapes.secondaryShape, 0L, null, null, 0, 22.sp, 16646105)
            TextStyle(0L, 20.sp, FontWeight.L, null, Shapes.secondaryShape, 0L, null, null, 0, 24.sp, 16646105)
            TextStyle(0L, 22.sp, FontWeight.L, null, Shapes.secondaryShape, 0L, null, null, 0, 24.sp, 16646105)
        }

        val buttonExtraLarge: TextStyle = TextStyle(0L, 24.sp, FontWeight.L, null, Shapes.secondaryShape, 0L, null, null, 0, 28.sp, 16646105)

        init {
            TextStyle(0L, 32.sp, FontWeight.L, null, Shapes.secondaryShape, 0L, null, null, 0, 38.sp, 16646105)
        }
    }

    /**
     * headlineLarge must stay above this line because object properties initialise in order.
     * withDefaults reads no fields, so it works even when MaterialTypography's own initialisation
     * started loading Typography.
     */
    val headlineLargeBold: TextStyle = MaterialTypography.withDefaults(headlineLarge)
    val titleLarge: TextStyle = TextStyle.a(baseStyle, 0L, 14.sp, null, null, 0L, 0, 20.sp, null, null, 16646141)

    val titleLargeBold: TextStyle = MaterialTypography.withDefaults(titleLarge)
    val bodyLarge: TextStyle = MaterialTypography.withDefaults(
        TextStyle.a(baseStyle, 0L, 16.sp, null, null, (-0.15).sp, 0, 20.sp, null, null, 16646013)
    )

    val bodyMedium: TextStyle = TextStyle.a(baseStyle, 0L, 18.sp, null, null, 0.25.sp, 0, 24.sp, null, null, 16646013)

    val bodyLargeBold: TextStyle = MaterialTypography.withDefaults(bodyMedium)
    val bodySmall: TextStyle = TextStyle.a(baseStyle, 0L, 20.sp, null, null, (-0.5).sp, 0, 24.sp, null, null, 16646013)

    init {
        MaterialTypography.withDefaults(bodySmall)
    }

    val labelLarge: TextStyle = MaterialTypography.withDefaults(
        TextStyle.a(baseStyle, 0L, 22.sp, null, null, (-0.2).sp, 0, 24.sp, null, null, 16646013)
    )

    val labelSmall: TextStyle = MaterialTypography.withDefaults(
        TextStyle.a(baseStyle, 0L, 24.sp, null, null, (-0.2).sp, 0, 28.sp, null, null, 16646013)
    )

    val caption: TextStyle = MaterialTypography.withDefaults(
        TextStyle.a(baseStyle, 0L, 32.sp, null, null, 0L, 0, 38.sp, null, null, 16646141)
    )

    /**
     * Built directly, not from baseStyle, with its own single-entry font family and weight
     * FontWeight(400).
     */
    val overline: TextStyle = TextStyle(
        0L,
        10.sp,
        FontWeight(400),
        null,
        X1.u_2.a(y_2.a(2131296282, null, 14)),
        0L,
        null,
        null,
        3,
        14.sp,
        16613337
    )
}
