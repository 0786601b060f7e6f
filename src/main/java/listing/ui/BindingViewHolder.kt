/*
 * Narrows the shared binding-backed view holder to this package's adapters.
 */
package listing.ui

import androidx.viewbinding.ViewBinding

internal abstract class ListingBindingViewHolder<T : ViewBinding>(binding: T) : app.adapter.BindingViewHolder<T>(binding)
