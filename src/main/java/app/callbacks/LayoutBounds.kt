package app.callbacks

import androidx.compose.ui.layout.w_2

/**
 * Returns a strip one spacing wide at the character's left edge, mirrored in RTL: textWidth 100,
 * left 30, padding 4 gives 66 to 70.
 */
fun placementBounds(
    scope: w_2.a_2,
    index: Int,
    m: Y1.T_2,
    layout: T1.I_2?,
    isRtl: Boolean,
    textWidth: Int,
): o1.e_2 {
    val rect = layout?.c(m.b.originalToTransformed(index)) ?: o1.e_2.e
    val padding = scope.x0(Dimens.spacing)
    val left = rect.a
    return if (isRtl) {
        o1.e_2(textWidth - left - padding, rect.b, textWidth - left, rect.d)
    } else {
        o1.e_2(left, rect.b, padding + left, rect.d)
    }
}
