/*
 * Returns the wrapped fragment on each call, as FragmentProvider does.
 */
package app.searchparking.ui3

class FragmentSupplier(private val fragment: SearchParkingFragment) : () -> SearchParkingFragment {
    override fun invoke(): SearchParkingFragment = fragment
}
