/*
 * Draws a drawable divider under RecyclerView children and reserves its intrinsic height under
 * every item, skipping children at the listed indexes and, when drawLast is set, the last child.
 */
package app.ui.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class SkippableDividerDecoration(
    private val divider: Drawable,
    private val drawLast: Boolean,
    private val skipIndexes: List<Int>
) : RecyclerView.ItemDecoration() {

    /**
     * Draws under every child and skips none; the drawable id must resolve, or the !! throws.
     */
    constructor(
        context: Context,
        @DrawableRes drawableResourceId: Int
    ) : this(
        divider = ContextCompat.getDrawable(context, drawableResourceId)!!,
        drawLast = false,
        skipIndexes = listOf()
    )

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Space is reserved even under skipped items, so a skipped divider leaves an empty gap.
        outRect.set(0, 0, 0, divider.intrinsicHeight)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerLeft = parent.paddingLeft
        val dividerRight = parent.width - parent.paddingRight
        // When the flag is set, no divider is drawn below the last child.
        val childCount = if (drawLast) parent.childCount - 1 else parent.childCount
        for (i in 0 until childCount) {
            // Indexes count the currently laid-out children, not adapter positions, so which item
            // is skipped shifts as the list scrolls.
            if (skipIndexes.contains(i)) continue
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts at the child's bottom plus its bottom margin and spans the
            // parent's width inside its horizontal padding.
            val dividerTop = child.bottom + params.bottomMargin
            val dividerBottom = dividerTop + divider.intrinsicHeight
            divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
            divider.draw(c)
        }
    }

}
