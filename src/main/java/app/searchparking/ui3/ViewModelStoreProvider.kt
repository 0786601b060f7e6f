/*
 * Returns the view model store of the lazily resolved owner; the first call runs the Lazy's
 * initializer.
 */
package app.searchparking.ui3

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
