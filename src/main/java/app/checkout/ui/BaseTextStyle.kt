package app.checkout.ui

import androidx.compose.ui.text.SpanStyle

import androidx.compose.ui.text.font.FontWeight

object BaseTextStyle {
    /**
     * Only the font weight, FontWeight.Bold, is set; the rest keep their defaults.
     */
    val style: SpanStyle = SpanStyle(fontWeight = FontWeight.Bold)
}
