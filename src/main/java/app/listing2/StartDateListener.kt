/*
 * Wraps the view model's monthly start handler as a one-argument function over DateTime.
 */
package app.listing2

import app.reservation.viewmodel.ReservationScreenViewModel
import org.joda.time.DateTime

class StartDateListener(private val viewModel: ReservationScreenViewModel) : (DateTime) -> Unit {

    override fun invoke(startDate: DateTime) {
        viewModel.onMonthlyStartDateSelected(startDate)
    }
}
