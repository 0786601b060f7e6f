/*
 * Draws a drawable divider below the rows of a list and reserves room for it. getItemOffsets adds
 * the divider's height below each row that hasDivider accepts, and onDraw paints the divider into
 * that gap for each attached child. Both use the same test, so the reserved space and the drawing
 * match. A null drawable turns both off.
 */
package decorations

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the drawable [dividerRes] under each row of a vertical list; under the last row only when
 * [showAfterLast].
 */
class DividerItemDecoration(context: Context, dividerRes: Int, private val showAfterLast: Boolean) :
    RecyclerView.ItemDecoration() {

    /**
     * Loaded once at construction; when it is null, both overrides return at once.
     */
    private val divider: Drawable? = ContextCompat.getDrawable(context, dividerRes)

    private fun hasDivider(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // Rows with no adapter position get nothing. With 5 items and showAfterLast false,
        // positions 0 to 3 get a divider and position 4 does not.
        return position != RecyclerView.NO_POSITION && (showAfterLast || position < count - 1)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        // A negative intrinsic height, as a drawable with no set size reports, is clamped to 0.
        if (hasDivider(parent, view)) outRect.set(0, 0, 0, divider.intrinsicHeight.coerceAtLeast(0))
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(parent, child)) continue
            val top = child.bottom
            // Spans the list's width inside its horizontal padding, from the child's bottom edge
            // down into the gap that getItemOffsets reserved.
            divider.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + divider.intrinsicHeight.coerceAtLeast(0))
            divider.draw(c)
        }
    }
}
