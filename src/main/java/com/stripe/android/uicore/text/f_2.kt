/*
 * Bundles a fixed set of text-layout inputs (the text, an ellipsis character and string, sizes,
 * spacing, font style, weight and family, alignment, a wrap flag, a line limit, placeholders and a
 * layout callback) into a two-argument function. On each call it forwards all of them, with its
 * arguments, to e.
 */
package com.stripe.android.uicore.text

import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * The state field is a Ref.ObjectRef, a mutable box shared by reference, so a value stored in it
 * during a call is seen by every other holder of the same box.
 */
class f_2(
    val state: Ref.ObjectRef<String?>,
    val text: String,
    val ellipsisChar: Char,
    val fontSize: Long,
    val lineHeight: Long,
    val paragraphStyle: FontStyle,
    val textStyle: FontWeight,
    val fontFamily: FontFamily,
    val letterSpacing: Long,
    val fontWeight: TextAlign,
    val fontStyle: androidx.compose.ui.text.style.TextAlign,
    val textAlignment: Long,
    val softWrap: Boolean,
    val textDirection: TextStyle,
    val ellipsisText: String,
    val onLayout: Function1<Any?, Unit>,
    val maxLines: Int,
    val placeholders: ArrayList<*>
) : (Any?, Any?) -> Any? {
    /**
     * Every call passes the same captured values, so only the two arguments change from call to
     * call.
     */
    override fun invoke(layoutResult: Any?, constraints: Any?): Any? {
        // The layout result must be an SubcomposeMeasureScope and the constraints a Constraints; any other type throws
        // ClassCastException.
        return e(state, text, ellipsisChar, fontSize, lineHeight, paragraphStyle, textStyle, fontFamily, letterSpacing, fontWeight, fontStyle, textAlignment, softWrap, textDirection, ellipsisText, onLayout, maxLines, placeholders, layoutResult as SubcomposeMeasureScope, constraints as Constraints)
    }
}
