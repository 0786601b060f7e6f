/*
 * Relays every change reported by a wrapped adapter to the LoadingFooterAdapter passed in, calling
 * its matching notify method. Positions and counts pass through unchanged. That holds because the
 * footer sits at position wrappedAdapter.itemCount, after all wrapped items.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView

internal class ForwardingDataObserver(
    val adapterDataObserver: LoadingFooterAdapter
) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() = adapterDataObserver.notifyDataSetChanged()
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
        adapterDataObserver.notifyItemRangeChanged(positionStart, itemCount)

    override fun onItemRangeChanged(
        positionStart: Int,
        itemCount: Int,
        payload: Any?
    ) = adapterDataObserver.notifyItemRangeChanged(positionStart, itemCount, payload)

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
        adapterDataObserver.notifyItemRangeInserted(positionStart, itemCount)

    /**
     * A move reaches the outer adapter as a single item move from fromPosition to toPosition.
     */
    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) =
        adapterDataObserver.notifyItemMoved(fromPosition, toPosition)

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
        adapterDataObserver.notifyItemRangeRemoved(positionStart, itemCount)
}
