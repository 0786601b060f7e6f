package app.feature.review

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import app.booking.flow.BookingRepository
import app.camera3.AnalyticsTracker
import app.payment.intent.UserManager
import app.requests.Request
import ui.viewmodel.BaseViewModel
import app.viewstate.hide
import app.viewstate.hideProgress
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import androidx.lifecycle.viewModelScope
import com.soldevex.networkutil.ApiResult
import com.soldevex.data.model.getValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combineTransform
import referral.ReferralRepository
import version.VersionUtil

class LeaveReviewViewModel(
    val analytics: AnalyticsTracker,
    private val prefs: SharedPreferences,
    private val versionUtil: VersionUtil,
    val bookingRepository: BookingRepository,
    val userManager: UserManager,
    private val referralRepository: ReferralRepository
) : BaseViewModel() {

    val booking = MutableLiveData<Booking>()
    /** The comment the reviewer types (the form's text field writes it). */
    val message = MutableLiveData<String>()

    /** Messages the screen shows in a snackbar, apart from the comment. */
    val screenMessage = MutableLiveData<ReviewMessage>()

    /**
     * Null means not yet set. Any non-null value, even false, counts as set for enableSubmit and
     * isSubmitEnabled.
     */
    val ratingValid = MutableStateFlow<Boolean?>(null)
    val commentValid = MutableStateFlow<Boolean?>(null)
    val reviewValid = MutableStateFlow<Boolean?>(null)
    // The three yes/no answers (easy to find, space fits vehicle, safe leaving vehicle) under the
    // names their radio-group listeners use.
    val optionOneSelected: MutableStateFlow<Boolean?> get() = ratingValid
    val optionTwoSelected: MutableStateFlow<Boolean?> get() = commentValid
    val optionThreeSelected: MutableStateFlow<Boolean?> get() = reviewValid
    /**
     * Only whether this is null is checked, never the Float's value.
     */
    val photoValid = MutableStateFlow<Float?>(null)

    // Emits true once every form value has been set.
    val enableSubmit: Flow<Boolean> = combineTransform(
        photoValid, ratingValid, commentValid, reviewValid
    ) { photo, ratingSet, comment, review ->
        emit(listOf(photo, ratingSet, comment, review).all { it != null })
    }

    var submitted = false
    var rating: Int? = null

    /**
     * Synchronous form of enableSubmit, but it also returns false until a booking is loaded.
     */
    fun isSubmitEnabled(): Boolean {
        booking.value?.let {
            return listOf(ratingValid, commentValid, reviewValid, photoValid).all { it.value != null }
        }
        return false
    }

    /** The booking to review while the reviewer signs in; loaded once they are. */
    var pendingBookingId: Int? = null

    /** The booking to review is being fetched. */
    fun startLoading() = showLoading()

    /** The fetched booking to review; none (a failed fetch) leaves the form without a booking. */
    fun onBookingLoaded(booking: Booking?) {
        hide()
        booking?.let { this.booking.value = it }
    }

    /**
     * The answer to the review the form sent for [booking]: an error is shown and the form stays as it is;
     * a saved review completes the form: the reviewer is offered the referral link for after a review
     * ([SideEffect.ShowReferFriend]), or, with none (no user, or the link could not be had), the form closes
     * ([SideEffect.Dismiss]).
     */
    fun onLeaveReviewResult(booking: Booking, result: Any?) {
        hideProgress()
        if (result is Throwable) {
            showError(null, result)
            return
        }
        viewModelScope.launch {
            val user = userManager.userRepository.getUser(false).getValue()
            val referral = user?.let { referralRepository.getReferralUrl(it, ReferralRepository.ReferralTrigger.POST_LEAVE_REVIEW.value) }
            sendEffect(
                if (referral is ApiResult.SuccessResult) SideEffect.ShowReferFriend(referral.value.url, referral.value.defaultCallToAction)
                else SideEffect.Dismiss
            )
        }
    }

    /** Hands [event] to the screen once. */
    fun sendEvent(event: Event) {
        delegateEvents.value = app.viewstate.Event(event)
    }

    sealed class Event {
        data class ShowFormErrors(val ratingInvalid: Boolean) : Event()

        data class ReviewComplete(val bookingId: Int) : Event()

        /** The reviewer is not signed in: the screen asks them to sign in first. */
        object DismissNoLogin : Event()
    }

    sealed class SideEffect : Request() {
        object Retry : SideEffect()
        object Dismiss : SideEffect()
        data class ShowReferFriend(val url: String? = null, val title: String? = null) : SideEffect()
    }

}
