package theme

import androidx.compose.ui.text.TextStyle

/** Text styles by weight; [Default] is the regular weight, the same styles as [TextStyles]. */
object AppTextStyles {
    object Default {
        val body: TextStyle = TextStyles.body
    }
}
