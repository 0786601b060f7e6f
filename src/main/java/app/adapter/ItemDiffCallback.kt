package app.adapter

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback<T>(
    val oldItems: List<T>,
    val newItems: List<T>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity is plain equality, so an item whose fields changed counts as removed and
        // reinserted.
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    /**
     * This only runs for pairs areItemsTheSame already found equal, so it returns true.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // If two data objects are equal, they should have exactly the same data. Therefore the
        // content is the same.
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }
}
