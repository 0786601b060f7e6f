package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * The names under which the adapters create their binding holders; each inflates the row with
 * [creator] into this parent without attaching it, as [bindingViewHolder] does.
 */
fun <T : ViewBinding> ViewGroup.createBindingViewHolder(
    creator: (inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean) -> T
): BindingViewHolder<T> = bindingViewHolder(creator)

/** [bindingViewHolder] for [parent], in the two-argument form some adapters call. */
fun <T : ViewBinding> createViewHolder(
    parent: ViewGroup,
    creator: (inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean) -> T
): BindingViewHolder<T> = parent.bindingViewHolder(creator)
