/*
 * Read-only holder for an index range, breakpoint counts, copy strings, viewable items, a hasMore
 * flag and custom state.
 */
package ui.model

import app.gallery.model.Breakpoint

class ViewportInfo(
    val firstIndex: Int,
    val lastIndex: Int,
    val breakpoints: Map<Breakpoint, Int>,
    val creativeCopy: Map<String, String>,
    val viewableItems: List<Int>,
    val hasMore: Boolean,
    val customStateMap: Map<String, Int>,
)
