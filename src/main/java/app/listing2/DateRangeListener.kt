/*
 * Adapts the view model's date range handler into a plain function taking a start and end
 * DateTime.
 */
package app.listing2

import app.reservation.viewmodel.ReservationScreenViewModel
import org.joda.time.DateTime

class DateRangeListener(private val viewModel: ReservationScreenViewModel) : (DateTime, DateTime) -> Unit {

    override fun invoke(start: DateTime, end: DateTime) {
        viewModel.onDateTimeRangeSelected(start, end)
    }
}
