package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding

/**
 * Creates a [BindingViewHolder] whose ViewBinding is inflated by [creator] for this [ViewGroup]
 * without being attached to it.
 */
fun <T : ViewBinding> ViewGroup.bindingViewHolder(
    creator: (inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean) -> T
): BindingViewHolder<T> {
    val inflater = LayoutInflater.from(context)
    // attachToRoot is false because RecyclerView attaches item views itself, but the parent is
    // still passed so the layout's params are resolved.
    val bindView = creator.invoke(inflater, this, false)

    return BindingViewHolder(bindView)
}

/**
 * Creates a [DataBindingViewHolder] with the specified [ViewDataBinding]
 *
 * @param[match] set the layout params width and height to MATCH_PARENT
 */
fun <T : ViewDataBinding> ViewGroup.dataBindingViewHolder(
    creator: (inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean) -> T,
    match: Boolean
): DataBindingViewHolder<T> {
    val inflater = LayoutInflater.from(context)
    val dataBinding = creator.invoke(inflater, this, false)

    // This replaces all inflated layout params, margins included, so the item fills the parent in
    // both dimensions.
    if (match) {
        dataBinding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
    return DataBindingViewHolder(dataBinding)
}
