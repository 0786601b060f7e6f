/*
 * Builds a rectangle at the text position for index, after mapping it with originalToTransformed,
 * that is as wide as the padding derived from Dimens.spacing and mirrored against textWidth in
 * right-to-left layouts.
 */
package app.callbacks

import androidx.compose.ui.layout.Placeable

fun placementBounds(
    scope: Placeable.PlacementScope,
    index: Int,
    m: Y1.T_2,
    layout: androidx.compose.ui.text.TextLayoutResult?,
    isRtl: Boolean,
    textWidth: Int,
): androidx.compose.ui.geometry.Rect {
    val rect = layout?.c(m.b.originalToTransformed(index)) ?: androidx.compose.ui.geometry.Rect.e
    val padding = scope.x0(Dimens.spacing)
    val left = rect.a
    // For example, textWidth 200, left 30 and padding 4 give 166 to 170 in RTL and 30 to 34 in
    // LTR.
    return if (isRtl) {
        androidx.compose.ui.geometry.Rect(textWidth - left - padding, rect.b, textWidth - left, rect.d)
    } else {
        androidx.compose.ui.geometry.Rect(left, rect.b, padding + left, rect.d)
    }
}
