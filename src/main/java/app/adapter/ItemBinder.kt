/*
 * Creates and binds holders for one view type; type is the key MultiTypeAdapter stores binders
 * under.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface ItemBinder<T> {
    fun bind(position: Int, item: T, holder: RecyclerView.ViewHolder)
    fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
    val type: Int
}
