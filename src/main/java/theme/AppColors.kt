/*
 * Each colour value is defined once as a private base colour and then exposed under several public
 * names. The nested objects group the colours by role, and the properties at the end are flat
 * aliases. Several names therefore share one value; for example, background and drawerBackground
 * are both the same white.
 */
package theme

import androidx.compose.ui.graphics.Color

/** Compose colours of the app's palette (the same values as res/values/colors.xml). */
object AppColors {
    private val textPrimary = Color(0xFF1F2A33)      // text_primary
    private val textSecondary = Color(0xFF6E7781)    // text_secondary
    private val icon = Color(0xFF3C4650)             // icon
    private val white = Color(0xFFFFFFFF)            // background_color
    private val border = Color(0xFFD6DBE0)           // border_color
    private val greyCard = Color(0xFFF4F5F7)         // grey_card_background

    object Text {
        val primary = textPrimary
        val secondary = textSecondary
    }

    object Icons {
        val primary = icon
    }

    object Surface {
        val primary = white
    }

    object Border {
        val primary = border
    }

    /**
     * These three objects repeat values already exposed by Text, Icons and the greyCard alias,
     * each as a single color property.
     */
    object TextPrimary {
        val color = textPrimary
    }

    object IconTint {
        val color = icon
    }

    object CardBackground {
        val color = greyCard
    }

    val textColor = textPrimary
    val secondaryTextColor = textSecondary
    val background = white
    val drawerBackground = white
    val headerBackground = greyCard
    val swipeCardContent = textPrimary
}
