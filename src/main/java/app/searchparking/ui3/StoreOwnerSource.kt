/*
 * Calls the FragmentSupplier on each invocation and returns its fragment typed as a
 * ViewModelStoreOwner.
 */
package app.searchparking.ui3

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerSource(private val supplier: FragmentSupplier) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = supplier()
}
