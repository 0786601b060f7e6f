package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.adapter.BindingViewHolder

/**
 * The compiled (static) form of [createViewHolder], createViewHolder(parent, inflate), as the
 * adapters written against it call it: the same row holder for [parent].
 */
fun <T : ViewBinding> createViewHolder(
    parent: ViewGroup,
    inflate: (LayoutInflater, ViewGroup, Boolean) -> T,
): BindingViewHolder<T> = parent.createViewHolder(inflate)
