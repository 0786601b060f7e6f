package app.ui.dispatch

import androidx.lifecycle.MutableLiveData
import ui.viewmodel.BaseViewModel
import payment.Price
import app.booking.flow.BookingRepository

class InsuranceBreakdownViewModel(
    val bookingRepository: BookingRepository,
) : BaseViewModel() {
    /**
     * Stays null until a fetch succeeds.
     */
    val insuranceBreakdown = MutableLiveData<Map<String, Price>>()
}
