package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.adapter.BindingViewHolder

/**
 * Inflates a row's view binding into this parent (not attached: the RecyclerView attaches it) and
 * wraps it in a holder.
 */
fun <T : ViewBinding> ViewGroup.createViewHolder(
    inflate: (LayoutInflater, ViewGroup, Boolean) -> T,
): BindingViewHolder<T> = BindingViewHolder(inflate(LayoutInflater.from(context), this, false))
