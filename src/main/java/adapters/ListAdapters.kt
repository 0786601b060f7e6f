package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** The holder of one row of a [createListAdapter] list: the row's view. */
class RowViewHolder(view: View) : RecyclerView.ViewHolder(view)

/**
 * A list adapter of single-type rows: [inflateItem] makes a row's view under its parent, [bindItem] fills it from
 * an item, and [itemDiff] tells which rows changed when a new list is submitted.
 */
fun <ItemT : Any> createListAdapter(
    bindItem: (View, ItemT) -> Unit,
    inflateItem: (LayoutInflater, ViewGroup) -> View,
    itemDiff: DiffUtil.ItemCallback<ItemT>,
): ListAdapter<ItemT, RowViewHolder> = object : ListAdapter<ItemT, RowViewHolder>(itemDiff) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder =
        RowViewHolder(inflateItem(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        bindItem(holder.itemView, getItem(position))
    }
}
