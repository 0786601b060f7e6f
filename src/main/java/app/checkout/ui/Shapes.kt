package app.checkout.ui

import androidx.compose.ui.text.font.FontWeight
import X1.u_2
import X1.y_2

// Font families built from bundled font resources.
object Shapes {
    /**
     * Used by Typography's base style; secondaryShape is used by the button styles.
     */
    val primaryShape = u_2.a(
        y_2.a(2131296282, FontWeight.H, 12),
        y_2.a(2131296283, FontWeight.L, 12)
    )

    val secondaryShape = u_2.a(y_2.a(2131296287, FontWeight.L, 12))
}
