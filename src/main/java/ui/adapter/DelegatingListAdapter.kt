/*
 * A RecyclerView ListAdapter whose view-holder creation, binding and optional stable ids are all
 * supplied as functions, with diffing done by a DiffItemCallback. The adapter passes itself to the
 * creator as the AdapterScope.
 */
package ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A variant of [ListAdapter] that can compose different [RecyclerView.ViewHolder]s based on the
 * models.
 */
class DelegatingListAdapter<ItemT, VH : RecyclerView.ViewHolder>(
    diffItemCallback: DiffItemCallback<ItemT>,
    initialItems: List<ItemT>,
    val viewHolderCreator: (parent: ViewGroup, viewType: Int, adapterScope: AdapterScope<ItemT>) -> VH,
    val viewHolderBinder: (viewHolder: VH, item: ItemT, position: Int) -> Unit,
    val itemIdSelector: ((ItemT) -> Long)?,
) : ListAdapter<ItemT, VH>(diffItemCallback), AdapterScope<ItemT> {

    /**
     * setHasStableIds has to be called before any observer registers, so it runs in init; the
     * initial list then goes through the differ like any later submission.
     */
    init {
        setHasStableIds(itemIdSelector != null)
        submitList(initialItems)
    }

    override fun getItemId(position: Int): Long {
        // Without a selector this falls back to the base id, which is NO_ID because stable ids are
        // off.
        return itemIdSelector?.invoke(getItem(position)) ?: super.getItemId(position)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        viewHolderBinder(holder, item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        viewHolderCreator(parent, viewType, this)
}
