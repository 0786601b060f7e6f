/*
 * Builds two font families from bundled font files. Typography's base styles use titleStyle, and
 * Compose resolves a requested fontWeight to the closest weight listed in the family.
 */
package app.searchparking.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.soldevex.jp.R

object TextStyles {
    val titleStyle = FontFamily(
        Font(R.font.theme_regular, FontWeight.Normal),
        Font(R.font.theme_semibold, FontWeight.SemiBold),
    )
    val bodyStyle = FontFamily(
        Font(R.font.theme_secondary_semibold, FontWeight.SemiBold),
        Font(R.font.theme_light, FontWeight.Light),
        Font(R.font.theme_secondary_regular, FontWeight.Normal),
    )
}
