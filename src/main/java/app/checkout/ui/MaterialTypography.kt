package app.checkout.ui


import androidx.compose.ui.text.TextStyle

import androidx.compose.ui.text.font.FontWeight

object MaterialTypography {
    /**
     * Reads Typography.headlineLarge, so first use here also initialises Typography.
     */
    val materialTextStyle = androidx.compose.material3.Typography(bodyMedium = Typography.headlineLarge)

    // Copies the style with only its font weight replaced by FontWeight.Bold.
    fun withDefaults(style: TextStyle): TextStyle = style.copy(fontWeight = FontWeight.Bold)
}
