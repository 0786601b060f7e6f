/*
 * Resolves the Lazy owner on first use, then returns that owner's viewModelStore on every call.
 */
package app.searchparking.ui3

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSource(private val owner: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
