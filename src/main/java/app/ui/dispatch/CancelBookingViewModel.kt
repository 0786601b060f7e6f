/*
 * Holds state for cancelling a booking: two plain flags, LiveData for the pending CancelRequest
 * (null at start) and the Refund result, and an event that carries a CancelRequest onward.
 */
package app.ui.dispatch

import androidx.lifecycle.MutableLiveData
import app.camera3.AnalyticsTracker
import app.requests.Request
import payment.Refund
import request.CancelRequest
import ui.viewmodel.BaseViewModel

class CancelBookingViewModel(
    val analytics: AnalyticsTracker

) : BaseViewModel() {

    var submitting = false
    var cancelled = false

    val cancelRequest = MutableLiveData<CancelRequest?>(null)
    val cancelState = MutableLiveData<Refund>()

    sealed class CancelBookingEvent : Request() {
        data class GoToCancelBooking(val cancelRequest: CancelRequest) : CancelBookingEvent()
    }
}
