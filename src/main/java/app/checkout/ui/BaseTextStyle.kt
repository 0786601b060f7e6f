package app.checkout.ui

import androidx.compose.ui.text.SpanStyle

import androidx.compose.ui.text.font.FontWeight

object BaseTextStyle {
    /**
     * Only the third argument, FontWeight.L, is set; the rest are zero or null.
     */
    val style: SpanStyle = SpanStyle(0L, 0L, FontWeight.L, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531)
}
