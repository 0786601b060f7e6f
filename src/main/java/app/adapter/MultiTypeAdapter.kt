/*
 * Holds the item list and hands holder creation and binding to the ItemBinder registered for each
 * view type.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class MultiTypeAdapter<T>(
    binders: List<ItemBinder<T>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = arrayListOf<T>()
    val bindersByType = HashMap<Int, ItemBinder<T>>()

    init {
        // A later binder with the same type replaces an earlier one.
        binders.forEach { bindersByType[it.type] = it }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Without a getItemViewType override, RecyclerView reports type 0. Any type with no binder
        // throws at the !!.
        bindersByType[holder.itemViewType]!!.bind(position, items[position], holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return bindersByType[viewType]!!.createViewHolder(parent)
    }
}
