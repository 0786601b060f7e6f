package app.searchparking.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/**
 * These pair font resource ids with weights. Compose picks the face whose weight is closest to the
 * requested one.
 */
object TextStyles {
    val titleStyle = FontFamily(
        Font(2131296282, FontWeight.Normal),
        Font(2131296283, FontWeight.SemiBold),
    )
    val bodyStyle = FontFamily(
        Font(2131296287, FontWeight.SemiBold),
        Font(2131296288, FontWeight.Light),
        Font(2131296286, FontWeight.Normal),
    )
}
