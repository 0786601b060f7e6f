/*
 * Holds the state of a leave-review screen: the booking under review, a message, and four nullable
 * form answers kept in state flows. The submit button's enabled state is derived from those flows.
 * isFormComplete checks the same answers and also requires a loaded booking. ReviewEvent and
 * ReviewEffect describe outcomes and one-off UI actions the screen reacts to.
 */
package com.soldevex.feature.listing.viewmodel

import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData

import referral.ReferralRepository

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking

import ff.UiEvent

import app.booking.flow.BookingRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combineTransform

import app.payment.intent.UserManager

import version.VersionUtil

import app.ui4.BaseViewModel

import analytics.AnalyticsTracker

class LeaveReviewViewModel(
    private val analytics: AnalyticsTracker,
    private val preferences: SharedPreferences?,
    private val versionUtil: VersionUtil,
    private val bookingRepository: BookingRepository,
    private val userManager: UserManager,
    referralRepository: ReferralRepository,
) : BaseViewModel() {

    val bookingState = MutableLiveData<Booking>()
    val messageState = MutableLiveData<String>()

    /**
     * Null means the field is still unanswered; any value, including false or zero, counts as
     * answered.
     */
    private val feedbackFlow = MutableStateFlow<Boolean?>(null)
    private val titleFlow = MutableStateFlow<Boolean?>(null)
    private val ratingFlow = MutableStateFlow<Boolean?>(null)
    private val scoreFlow = MutableStateFlow<Float?>(null)

    /**
     * Emits again whenever any of the four flows changes; lambda parameters bind in the order
     * listed, so rating receives the score value.
     */
    val enableSubmit: Flow<Boolean> = combineTransform(
        scoreFlow,
        feedbackFlow,
        titleFlow,
        ratingFlow
    ) { rating, title, comment, recommend ->
        emit(listOf(rating, title, comment, recommend).all { it != null })
    }

    var submitted: Boolean = false
    var rating: Int? = null

    /**
     * Unlike enableSubmit, this returns false until a booking has been posted to bookingState.
     */
    fun isFormComplete(): Boolean {
        if (bookingState.value == null) return false
        return listOf(feedbackFlow, titleFlow, ratingFlow, scoreFlow).all { it.value != null }
    }

    sealed class ReviewEvent {
        data class ShowFormErrors(val ratingInvalid: Boolean) : ReviewEvent()
        data class ReviewComplete(val bookingId: Int) : ReviewEvent()
    }

    /**
     * Effects extend UiEvent, while ReviewEvent does not.
     */
    sealed class ReviewEffect : UiEvent() {
        object CloseScreen : ReviewEffect()
        object DismissReview : ReviewEffect()
        data class ShowReferFriend(val url: String?, val title: String?)
            : ReviewEffect()
    }
}
