package adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Makes a row view for one kind of item and fills it from an item. */
interface RowBinder<T> {
    fun createView(parent: ViewGroup): View
    fun bind(view: View, item: T, delegate: RowDelegate<T>)
}

/** What a row's actions do with its item. */
interface RowDelegate<T> {
    fun delete(item: T)
}

/** A list of one kind of item: [binder] draws each row, [delegate] acts on them. */
class Adapter(
    private val delegate: RowDelegate<Any?>,
    private val binder: RowBinder<Any?>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<Any?> = emptyList()

    /** Shows [list]; null shows no rows. */
    @Suppress("NotifyDataSetChanged")
    fun submitList(list: List<Any?>?) {
        items = list.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(binder.createView(parent)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        binder.bind(holder.itemView, items[position], delegate)
    }
}

/** An [Adapter] for the items [binder] and [delegate] take. */
@Suppress("UNCHECKED_CAST")
fun <T> createAdapter(delegate: RowDelegate<T>, binder: RowBinder<T>): Adapter =
    Adapter(delegate as RowDelegate<Any?>, binder as RowBinder<Any?>)
