/*
 * Holds a booking preview and an optional cancel request as LiveData for the cancel screen. It
 * also declares one navigation event that carries a CancelRequest onward.
 */
package com.soldevex.feature.bookings.viewmodel

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import app.ui4.BaseViewModel
import request.CancelRequest
import com.soldevex.data.model.domain.soldevex.BookingPreview
import event.UiEvent

class CancelBookingPreviewViewModel(
    private val analytics: AnalyticsTracker,
) : BaseViewModel() {

    sealed class ViewEvent : UiEvent() {
        data class GoToCancelBooking(val cancelRequest: CancelRequest) : ViewEvent()
    }

    private var hasLoaded = false
    private var hasPendingRequest = false

    val bookingLiveData = MutableLiveData<BookingPreview>()
    /**
     * Starts as null, so observers see no request until one is set.
     */
    val cancelRequestLiveData = MutableLiveData<CancelRequest?>(null)

}
