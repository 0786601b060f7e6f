/*
 * Function object that returns its constructor fragment on every call.
 */
package app.searchparking.ui3

class FragmentProvider(private val fragment: SearchParkingFragment) : () -> SearchParkingFragment {
    override fun invoke(): SearchParkingFragment = fragment
}
