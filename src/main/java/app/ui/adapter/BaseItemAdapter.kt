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
    public val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Final so every holder gets the item-view click listener; subclasses only supply the holder
     * through onCreateViewHolder.
     */
    final override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val holder = onCreateViewHolder(inflater, parent)
        holder.itemView.setOnClickListener(MiscClickListener(3, holder, this))
        return holder
    }

    public abstract fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): DataBindingViewHolder<*>

    public abstract fun getItemType(): String

    /**
     * Receives the clicked item's position.
     */
    public interface ItemClickListener {
        public fun onItemClick(position: Int)
    }
}
