/*
 * Presents a wrapped adapter's items followed by one footer row, shown while loading or once an
 * error is set. Wrapped positions map one to one, and the footer takes position
 * wrappedAdapter.itemCount with view type -1. setEndItem switches the footer state and sends the
 * insert, change or remove. A ForwardingDataObserver registered at construction relays the wrapped
 * adapter's own changes.
 */
package app.adapter

import com.soldevex.jp.R

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.activityresult.MultiClickListener

/**
 * Wraps an adapter and shows an extra item at its end while loading or after an error.
 */
class LoadingFooterAdapter(
    val wrappedAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: OnRetryListener? = null
    /**
     * Starts hidden, neither loading nor in error, so the item count equals the wrapped count.
     */
    var endItem: EndItemData = EndItemData(false, null)
        private set

    init {
        wrappedAdapter.registerAdapterDataObserver(ForwardingDataObserver(this))
    }

    /**
     * Replaces the end item state and notifies the matching change.
     */
    fun setEndItem(endItem: EndItemData) {
        // An unchanged state still rebinds a visible footer, so repeating the call refreshes it.
        if (this.endItem == endItem) {
            if (endItem.isVisible()) {
                notifyItemChanged(itemCount - 1)
            }
            return
        }

        // Visibility is read before the swap, because itemCount below already reflects the new
        // state.
        val wasVisible = this.endItem.isVisible()
        this.endItem = endItem

        if (endItem.isVisible()) {
            if (wasVisible) {
                notifyItemChanged(itemCount - 1)
            } else {
                // Now visible, so itemCount - 1 is the footer's slot: 5 wrapped items give
                // position 5.
                notifyItemInserted(itemCount - 1)
            }
        } else {
            // Now hidden, so itemCount has shrunk back to the wrapped count, which is where the
            // footer was. With 5 wrapped items, position 5 is removed.
            notifyItemRemoved(itemCount)
        }
    }

    override fun getItemCount(): Int {
        return wrappedAdapter.itemCount + if (endItem.isVisible()) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // A position equal to the wrapped count can only be the footer when it is shown. -1 must
        // not clash with a view type the wrapped adapter uses.
        if (endItem.isVisible() && wrappedAdapter.itemCount == position) {
            return -1
        }

        return wrappedAdapter.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (endItem.isVisible() && position == wrappedAdapter.itemCount) {
            // The cast relies on onCreateViewHolder building an EndItemViewHolder for view type
            // -1.
            val endItemViewHolder = holder as EndItemViewHolder
            // With no error the state is loading, so the progress view shows and the text hides;
            // with an error it is the reverse. INVISIBLE keeps both views' space in the layout.
            endItemViewHolder.loadingView.visibility = if (endItem.error == null) View.VISIBLE else View.INVISIBLE
            endItemViewHolder.textView.visibility = if (endItem.error == null) View.INVISIBLE else View.VISIBLE
            endItemViewHolder.textView.setOnClickListener(MultiClickListener(2, this))
        } else {
            wrappedAdapter.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == -1) {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_end_default, parent,
                    false)
            return DefaultEndItemViewHolder(itemView)
        }

        return wrappedAdapter.onCreateViewHolder(parent, viewType)
    }

    interface OnRetryListener {
        fun onRetry()
    }

    data class EndItemData(
        val isLoading: Boolean,
        val error: Throwable?
    ) {

        /**
         * An item should be shown at end if loading or an error occur.
         */
        fun isVisible(): Boolean {
            return isLoading || error != null
        }
    }

    open class EndItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        /**
         * The !! makes holder creation throw if the inflated layout lacks either id.
         */
        val textView: TextView = itemView.findViewById<TextView>(R.id.text)!!
        val loadingView: View = itemView.findViewById<View>(R.id.progressBar2)!!
    }

    class DefaultEndItemViewHolder(itemView: View): EndItemViewHolder(itemView)
}
