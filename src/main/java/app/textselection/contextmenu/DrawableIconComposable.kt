/*
 * Composable lambda taking a color, a Composer and changed flags that draws its drawable through
 * IconRenderer.renderDrawable with flags 0x30, or skips the group when nothing changed.
 */
package app.textselection.contextmenu

import android.graphics.drawable.Drawable
import kotlin.jvm.functions.Function3
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer

/** DrawableIconComposable — Renders a Drawable as a composable icon. */
class DrawableIconComposable(
    val drawable: Drawable
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val colorValue = p1 as Color
        val color = colorValue.value
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Skips only when changed masked by 0x11 equals 0x10 and the composer is skipping; changed
        // 0x10 with skipping true skips, while changed 0x11 renders.
        if ((changed and 0x11 != 0x10 || !composer.skipping)
        ) {
            IconRenderer.renderDrawable(drawable, composer, 0x30)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
