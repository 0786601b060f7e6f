package app.composables

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.foundation.background
import androidx.compose.ui.draw.clip

class CardContent(
    val surface: androidx.compose.ui.graphics.Shape,
    val backgroundColor: Long,
    val title: String,
    val subtitle: String,
    val label: String,
    val icon: Painter,
    val contentColor: Painter,
    val onClick: () -> Unit,
) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        scope: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        scope as androidx.compose.foundation.layout.ColumnScope
        val composer = composerArg as androidx.compose.runtime.Composer
        val i = (changedArg as Number).toInt()
        // The body runs unless changedArg has bit 16 set, bit 1 clear and composer.skipping true; e.g.
        // 16 can skip, 17 always runs.
        if ((i and 17) != 16 || !composer.skipping) {
            val modifierCompanion = androidx.compose.ui.Modifier
            // The same shape feeds both the clip call and the background call, so both
            // wrappers use one shape.
            val shape = surface
            ItemCardWithImage(
                modifier =
                    modifierCompanion.clip(shape).background(
                        backgroundColor,
                        shape,
                    ),
                title = title,
                description = subtitle,
                categoryTitle = label,
                icon = icon,
                iconColor = contentColor,
                onClick = onClick,
                composer = composer,
                changed = 0,
            )
        } else {
            composer.skipToGroupEnd()
        }
        return kotlin.Unit
    }
}
