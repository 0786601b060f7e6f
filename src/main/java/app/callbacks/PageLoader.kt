/*
 * Caches multi-paragraph intrinsics for a styled string and its placeholders, and recomputes them
 * only when update is called. Each update reuses the held intrinsics unless there are none yet,
 * the layout direction differs from the last one used, or their fonts are stale. The result is
 * then stored in callback, so update must run before callback is read.
 */
package app.callbacks

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.text.MultiParagraphIntrinsics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Keeps paragraph intrinsics for [environment], rebuilding them when the layout direction
 * changes or the cached ones report stale fonts.
 */
class PageLoader(
    val environment: AnnotatedString,
    val dataSource: TextStyle,
    val wrap: Boolean,
    val drawer: Density,
    val retainCache: FontFamily.Resolver,
    val session: List<AnnotatedString.Range<Placeholder>>,
) {
    var callback: ParagraphIntrinsics? = null
    var lastInput: LayoutDirection? = null
    val limit: Int = Int.MAX_VALUE
    val minimum: Int = 1
    val mode: Int = 1

    fun update(layoutDirection: LayoutDirection) {
        var intrinsics = callback
        // For example, a first call with Ltr builds the intrinsics, a second Ltr call reuses them,
        // and switching to Rtl rebuilds them and records Rtl in lastInput.
        if (intrinsics == null || layoutDirection != lastInput || intrinsics.hasStaleResolvedFonts) {
            lastInput = layoutDirection
            intrinsics = MultiParagraphIntrinsics(
                environment,
                resolveDefaults(dataSource, layoutDirection),
                session,
                drawer,
                retainCache,
            )
        }
        callback = intrinsics
    }
}
