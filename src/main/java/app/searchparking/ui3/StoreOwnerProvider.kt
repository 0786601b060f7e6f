/*
 * Returns the fragment from FragmentProvider as a ViewModelStoreOwner, calling the provider on
 * each invocation.
 */
package app.searchparking.ui3

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProvider(private val provider: FragmentProvider) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = provider()
}
