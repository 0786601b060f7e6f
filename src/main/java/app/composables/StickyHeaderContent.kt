/*
 * Lazy-list item content that draws a full-width label row. The text that O1.f_2.c resolves for
 * label is rendered by D5_2.d in color with labelTextStyle. The row is pushed down by swipeInset
 * and backed by white.
 */
package app.composables

import S0.D5_2
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.Modifier
import app.searchparking.theme.Typography
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.background

class StickyHeaderContent(
    val swipeInset: Dp,
    val label: Int?,
    val color: Long
) : kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any {
        scope as androidx.compose.foundation.lazy.LazyItemScope
        (index as Number).toInt()
        val group = composer as androidx.compose.runtime.Composer
        val flags = (changed as Number).toInt()
        // Skips only when bit 7 (128) is set, bit 0 is clear and group.skipping holds.
        if ((flags and 0x81) == 128 && group.skipping) {
            group.skipToGroupEnd()
        } else {
            // padding comes before background in the chain, so the white fill covers only the area
            // below the swipeInset gap, which stays unpainted.
            val modifier = Modifier.Companion.fillMaxWidth(1.0f).padding(top = swipeInset).background(
                androidx.compose.ui.graphics.Color.White,
                RectangleShape
            )
            val resolvedText = O1.f_2.c(group, label)
            val textStyle: TextStyle = Typography.labelTextStyle
            D5_2.d(resolvedText, modifier, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, group, 0, 12582912, 131064)
        }
        return Unit
    }
}
