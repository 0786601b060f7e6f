package app.checkout.ui

import Ab.u_2

import androidx.compose.ui.text.TextStyle

import androidx.compose.ui.text.font.FontWeight
import X1.y_2

object Typography {
    // Shared base style every non-button style is copied from.
    private val baseStyle = TextStyle(0L, 0L, FontWeight.H, null, Shapes.primaryShape, 0L, null, null, 0, 0L, 16777179)

    val headlineLarge: TextStyle = TextStyle.a(baseStyle, 0L, u_2.l(16), null, null, u_2.k(-0.2), 0, u_2.l(24), null, null, 16646013)

    /**
     * Button styles are built from scratch with Shapes.secondaryShape rather than copied from
     * baseStyle.
     */
    object ButtonTypography {
        init {
            TextStyle(0L, u_2.l(16), FontWeight.L, null, Shapes.secondaryShape, 0L, null, null, 0, u_2.l(20), 16646105)
            TextStyle(0L, u_2.l(18), FontWeight.L, null, Shapes.secondaryShape, 0L, null, null, 0, u_2.l(22), 16646105)
            TextStyle(0L, u_2.l(20), FontWeight.L, null, Shapes.secondaryShape, 0L, null, null, 0, u_2.l(24), 16646105)
            TextStyle(0L, u_2.l(22), FontWeight.L, null, Shapes.secondaryShape, 0L, null, null, 0, u_2.l(24), 16646105)
        }

        val buttonExtraLarge: TextStyle = TextStyle(0L, u_2.l(24), FontWeight.L, null, Shapes.secondaryShape, 0L, null, null, 0, u_2.l(28), 16646105)

        init {
            TextStyle(0L, u_2.l(32), FontWeight.L, null, Shapes.secondaryShape, 0L, null, null, 0, u_2.l(38), 16646105)
        }
    }

    /**
     * headlineLarge must stay above this line because object properties initialise in order.
     * withDefaults reads no fields, so it works even when MaterialTypography's own initialisation
     * started loading Typography.
     */
    val headlineLargeBold: TextStyle = MaterialTypography.withDefaults(headlineLarge)
    val titleLarge: TextStyle = TextStyle.a(baseStyle, 0L, u_2.l(14), null, null, 0L, 0, u_2.l(20), null, null, 16646141)

    val titleLargeBold: TextStyle = MaterialTypography.withDefaults(titleLarge)
    val bodyLarge: TextStyle = MaterialTypography.withDefaults(
        TextStyle.a(baseStyle, 0L, u_2.l(16), null, null, u_2.k(-0.15), 0, u_2.l(20), null, null, 16646013)
    )

    val bodyMedium: TextStyle = TextStyle.a(baseStyle, 0L, u_2.l(18), null, null, u_2.k(0.25), 0, u_2.l(24), null, null, 16646013)

    val bodyLargeBold: TextStyle = MaterialTypography.withDefaults(bodyMedium)
    val bodySmall: TextStyle = TextStyle.a(baseStyle, 0L, u_2.l(20), null, null, u_2.k(-0.5), 0, u_2.l(24), null, null, 16646013)

    init {
        MaterialTypography.withDefaults(bodySmall)
    }

    val labelLarge: TextStyle = MaterialTypography.withDefaults(
        TextStyle.a(baseStyle, 0L, u_2.l(22), null, null, u_2.k(-0.2), 0, u_2.l(24), null, null, 16646013)
    )

    val labelSmall: TextStyle = MaterialTypography.withDefaults(
        TextStyle.a(baseStyle, 0L, u_2.l(24), null, null, u_2.k(-0.2), 0, u_2.l(28), null, null, 16646013)
    )

    val caption: TextStyle = MaterialTypography.withDefaults(
        TextStyle.a(baseStyle, 0L, u_2.l(32), null, null, 0L, 0, u_2.l(38), null, null, 16646141)
    )

    /**
     * Built directly, not from baseStyle, with its own single-entry font family and weight
     * FontWeight(400).
     */
    val overline: TextStyle = TextStyle(
        0L,
        u_2.l(10),
        FontWeight(400),
        null,
        X1.u_2.a(y_2.a(2131296282, null, 14)),
        0L,
        null,
        null,
        3,
        u_2.l(14),
        16613337
    )
}
