package app.ui.dispatch

import androidx.lifecycle.MutableLiveData
import ui.viewmodel.BaseViewModel
import payment.Price
import app.booking.flow.BookingRepository
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.ui.dispatch.getInsuranceBreakdown as loadInsuranceBreakdown

class InsuranceBreakdownViewModel(
    val bookingRepository: BookingRepository,
) : BaseViewModel() {
    /**
     * Stays null until a fetch succeeds.
     */
    val insuranceBreakdown = MutableLiveData<Map<String, Price>>()

    /** Fetches the insurance breakdown of the booking [id] into [insuranceBreakdown], in this view model's scope. */
    fun getInsuranceBreakdown(id: Int) {
        viewModelScope.launch { loadInsuranceBreakdown(id) }
    }
}
