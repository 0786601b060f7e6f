/*
 * Function object that reruns the view model's parking search when invoked.
 */
package app.places.search

internal class RetryParkingSearch(private val viewModel: SearchParkingViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.requestParkingSearchResults()
    }
}
