package app.checkout.ui


import androidx.compose.ui.text.TextStyle

import androidx.compose.ui.text.font.FontWeight

object MaterialTypography {
    /**
     * Reads Typography.headlineLarge, so first use here also initialises Typography.
     */
    val materialTextStyle = androidx.compose.material3.Typography(null, null, null, null, Typography.headlineLarge, null, null, null, null, 31743)

    // Copies the style with only its font weight replaced by FontWeight.L.
    fun withDefaults(style: TextStyle): TextStyle = TextStyle.a(style, 0L, 0L, FontWeight.L, null, 0L, 0, 0L, null, null, 16777211)
}
