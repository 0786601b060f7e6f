package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.adapter.AdapterScope
import ui.adapter.DelegatingListAdapter

/** A view holder that fills its own row from an item. */
interface ItemBinder<ItemT> {
    fun bind(item: ItemT)
}

/**
 * A [DelegatingListAdapter] whose view holders bind their own rows; items are identified by the
 * number [itemIdSelector] picks.
 */
fun <ItemT, VH> create(
    viewHolderCreator: (parent: ViewGroup, viewType: Int, adapterScope: AdapterScope<ItemT>) -> VH,
    itemIdSelector: (ItemT) -> Number,
): DelegatingListAdapter<ItemT, VH> where VH : RecyclerView.ViewHolder, VH : ItemBinder<ItemT> =
    ui.adapter.create(
        viewHolderCreator = viewHolderCreator,
        viewHolderBinder = { viewHolder, item, _ -> viewHolder.bind(item) },
        itemIdSelector = { item -> itemIdSelector(item).toLong() },
    )
