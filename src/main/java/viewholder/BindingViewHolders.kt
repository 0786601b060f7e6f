package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.adapter.BindingViewHolder

/**
 * Inflates a row binding into this parent (not attached; the RecyclerView attaches it) and wraps
 * it in a holder.
 */
fun <T : ViewBinding> ViewGroup.inflateBindingViewHolder(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> T
): BindingViewHolder<T> = BindingViewHolder(inflate(LayoutInflater.from(context), this, false))

/** The same row inflation in the static form some adapters call. */
object BindingViewHolderFactory {
    fun <T : ViewBinding> create(
        parent: ViewGroup,
        inflate: (LayoutInflater, ViewGroup?, Boolean) -> T
    ): BindingViewHolder<T> = parent.inflateBindingViewHolder(inflate)
}
