/*
 * Loads data as soon as the view model is created. It logs a landing analytics event, then asks
 * the booking repository for the booking review and the user manager for the user, and posts each
 * response to its LiveData.
 */
package com.soldevex.feature.searchparking.viewmodel

import analytics.AnalyticsProvider
import androidx.lifecycle.MutableLiveData
import com.soldevex.data.model.DataResult
import com.soldevex.jp.R
import ff.UiEvent
import gi.BookingItem
import app.booking.flow.BookingRepository
import ql.UserManager
import tf.BaseViewModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import app.camera3.AnalyticsTracker

class LeaveDriverBookingReviewViewModel(
    analytics: AnalyticsTracker,
    private val bookingRepository: BookingRepository,
    userManager: UserManager
) : BaseViewModel() {

    val user = MutableLiveData<User>()
    val bookingReview = MutableLiveData<BookingItem>()
    val paymentSetupResult = MutableLiveData<DataResult<Unit?>>()

    init {
        analytics.track(
            R.string.event_view_booking_review_modal_on_landing,
            AnalyticsProvider.FIREBASE
        )
        bookingRepository.fetchBookingReview { bookingReviewResponse, errorMsg ->
            bookingReview.value = bookingReviewResponse
            // The null review has already been posted to bookingReview before Dismiss is
            // dispatched, so observers of that LiveData see the null as well.
            if (bookingReviewResponse == null) {
                dispatch(UiEvent.Dismiss)
            }
        }
        // Any response, including null, is posted to user as it arrives.
        userManager.fetchUser(false) { userResponse, errorMsg ->
            user.value = userResponse
        }
    }
}
