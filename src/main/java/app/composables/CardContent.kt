package app.composables

import u1.c_2

class CardContent(
    val surface: p1.e0_2,
    val backgroundColor: Long,
    val title: String,
    val subtitle: String,
    val label: String,
    val icon: c_2,
    val contentColor: c_2,
    val onClick: () -> Unit,
) : Cl.n_2<Any?, Any?, Any?, Any?> {
    override fun invoke(
        scope: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        scope as s0.n_2
        val composer = composerArg as V0.m_2
        val i = (changedArg as Number).toInt()
        // The body runs unless changedArg has bit 16 set, bit 1 clear and composer.h() true; e.g.
        // 16 can skip, 17 always runs.
        if ((i and 17) != 16 || !composer.h()) {
            val modifierCompanion = androidx.compose.ui.d_2.a_2.a
            // The same shape feeds both the m1.h_2.a call and the background call, so both
            // wrappers use one shape.
            val shape = surface
            ItemCardWithImage(
                modifier =
                    androidx.compose.foundation.a_2.b(
                        m1.h_2.a(modifierCompanion, shape),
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
            composer.F()
        }
        return kotlin.Unit
    }
}
