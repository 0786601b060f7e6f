/*
 * Turns the view model's calculateAvailability(false) into a no-argument callback.
 */
package app.checkout3

class UpdateFlagFunction(private val viewModel: PoeCheckoutViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.calculateAvailability(false)
    }
}
