/*
 * Builds a DelegatingListAdapter with a fresh DiffItemCallback and no initial items; callers fill
 * it later through submitList.
 */
package ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A helper to create a [DelegatingListAdapter].
 *
 * @see DelegatingListAdapter
 */
fun <ItemT, VH : RecyclerView.ViewHolder> create(
    viewHolderCreator: (parent: ViewGroup, viewType: Int, adapterScope: AdapterScope<ItemT>) -> VH,
    viewHolderBinder: (viewHolder: VH, item: ItemT, position: Int) -> Unit,
    itemIdSelector: ((ItemT) -> Long)? = null,
): DelegatingListAdapter<ItemT, VH> {
    // Passing an itemIdSelector turns stable ids on, and leaving the default null keeps them off.
    return DelegatingListAdapter(
        diffItemCallback = DiffItemCallback(),
        initialItems = emptyList(),
        viewHolderCreator = viewHolderCreator,
        viewHolderBinder = viewHolderBinder,
        itemIdSelector = itemIdSelector,
    )
}
