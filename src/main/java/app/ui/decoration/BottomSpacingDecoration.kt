/*
 * Item decoration that adds bottom spacing to RecyclerView items whose bottom offset is still
 * zero; with applyToLast set, it leaves the last item out.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BottomSpacingDecoration(private val spacing: Int, private val applyToLast: Boolean) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0
        // Example: with applyToLast set and 5 items, positions 0 to 3 get the spacing and position
        // 4 gets none.
        if (
            if (applyToLast) itemPosition != itemCount - 1 && outRect.bottom == 0
            else outRect.bottom == 0
        ) {
            outRect.bottom = spacing
        }
    }

}
