package app.composables

import S0.D2_2
import app.searchparking.theme.Dimens
import app.searchparking.theme.ThemeColors
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.foundation.layout.padding

/**
 * Draws the "Expand" icon tinted with the secondary brand colour.
 */
class ExpandButton(
    val icon: Painter,
) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        val composer = p1 as androidx.compose.runtime.Composer
        val changed = (p2 as Number).toInt()
        var n = changed
        // Draws unless the low two bits of changed equal 2 and composer.skipping is true; e.g. 2 can
        // skip, while 0 or 3 always draws.
        if ((n and 3) != 2 || !composer.skipping) {
            val color = ThemeColors.secondaryBrandColor

            D2_2.a(
                icon,
                "Expand",
                androidx.compose.ui.Modifier.padding(Dimens.iconSize),
                color,
                composer,
                0xDB0,
                0,
            )
        } else {
            composer.skipToGroupEnd()
        }
        return kotlin.Unit
    }
}
