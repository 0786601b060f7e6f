/*
 * Base for item binders that produce data-binding holders. It makes holder creation and binding
 * final and attaches an item-view click listener to each holder. Subclasses supply the layout and
 * binding work.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DataBindingViewHolder
import app.adapter.ItemBinder
import app.checkout.ui2.MiscClickListener

public abstract class BaseItemAdapter<T : Any>(public val context: Context) : ItemBinder<T> {
    public var itemClickListener: ItemClickListener? = null
    /**
     * Created once from the constructor's context and passed to every createViewHolder call.
     */
    public val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Final so every holder gets the item-view click listener; subclasses only supply the holder
     * through createViewHolder(inflater, parent).
     */
    final override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val holder = createViewHolder(inflater, parent)
        holder.itemView.setOnClickListener(MiscClickListener(3, holder, this))
        return holder
    }

    public abstract fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): DataBindingViewHolder<*>

    /**
     * Forwards position, item and holder unchanged to bindViewHolder, the hook subclasses
     * implement.
     */
    final override fun bind(position: Int, item: T, holder: RecyclerView.ViewHolder): Unit =
        bindViewHolder(position, item, holder)

    public abstract fun bindViewHolder(position: Int, data: T, viewHolder: RecyclerView.ViewHolder)

    public abstract val itemType: String

    /**
     * Receives the adapter position of the clicked item.
     */
    public interface ItemClickListener {
        public fun onItemClick(position: Int)
    }
}
