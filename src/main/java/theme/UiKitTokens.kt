package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import app.searchparking.theme.BrandColors
import app.searchparking.theme.Typography

/*
 * The design tokens the version 2 ui kit components read: colours by role, corner radii and text
 * styles. Each one stands on the app's own palette and typography.
 */

/** The brand's accent, for selected controls and their labels. */
object BrandColor {
    val primary: Color = BrandColors.primary
}

/** A pale tint of the brand colour behind selected cells. */
object HighlightColor {
    val background: Color = BrandColors.primary.copy(alpha = 0.08f)
}

/** Outlines and dividers of panels. */
object PanelColor {
    val stroke: Color = AppColors.Border.primary
}

/** Corner radii. */
object Radius {
    val medium: Dp = app.searchparking.theme.Radius.medium
}

/** The surface that content sits on. */
object SurfaceColor {
    val primary: Color = AppColors.Surface.primary
}

/** Text colours by emphasis. */
object TextColor {
    val primary: Color = AppColors.Text.primary
    val secondary: Color = AppColors.Text.secondary
}

/** Text styles; [Bold] holds the same styles in bold weight. */
object TextStyles {
    val body: TextStyle = Typography.bodyTextStyle
    val caption: TextStyle = Typography.captionTextStyle

    object Bold {
        val body: TextStyle = Typography.bodyTextStyle.copy(fontWeight = FontWeight.Bold)
    }
}
