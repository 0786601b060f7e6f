/*
 * Adds small-spacing gaps around media rows, choosing the edges from the adapter's item count and
 * each view's position. With more than two items, positions cycle in groups of three. With exactly
 * two, twoItemsSpaced makes the gap horizontal. Otherwise the first item gets bottom space and the
 * rest get top space.
 */
package app.streetview

import com.soldevex.jp.R

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MediaSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /** When exactly 2 media items are shown, space them horizontally instead of vertically. */
    var twoItemsSpaced = false
    private val spacing = context.resources.getDimension(R.dimen.spacing_small).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // The parent's adapter must be a ListingMediaAdapter, since the item count is read from
        // its items.
        val adapter = parent.adapter as ListingMediaAdapter

        val itemCount = adapter.items.size
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        val position = layoutParams.bindingAdapterPosition
        when {
            itemCount > 2 -> {
                // Positions cycle 0, 1, 2; for example, position 4 gives 4 % 3 = 1, so it gets
                // left and bottom spacing. A position of -1 gives -1 here and matches no branch.
                when (position % 3) {
                    0 -> {
                        // spacing on right and bottom
                        outRect.bottom = spacing
                        outRect.right = spacing
                    }
                    1 -> {
                        // spacing on left and bottom
                        outRect.left = spacing
                        outRect.bottom = spacing
                    }
                    2 -> {
                        // spacing on top
                        outRect.top = spacing
                    }
                }
            }
            itemCount == 2 && twoItemsSpaced -> when (position) {
                0 -> {
                    outRect.right = spacing
                }
                else -> outRect.left = spacing
            }
            else -> when (position) {
                0 -> {
                    outRect.bottom = spacing
                }
                else -> outRect.top = spacing
            }
        }
    }
}
