package app.booking.help

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.booking.flow.BookingCacheLoader
import app.booking.flow.BookingRepository
import app.booking.ui.BookingHelpNavigator
import app.camera3.AnalyticsTracker
import app.camera3.SdkBootstrap
import app.payment.intent.UserManager
import app.requests.Request
import bookings.model.BookingsMadePage
import payment.BookingSummary
import ui.viewmodel.BaseViewModel

internal class BookingHelpViewModel constructor(
    val analytics: AnalyticsTracker,
    private val userManager: UserManager,
    val repository: BookingRepository,
    private val bookingSummary: BookingSummary,
    val chatSupport: SdkBootstrap,
    private val quickDriverBookingHelpDialogFactory: BookingHelpNavigator
) : BaseViewModel() {

    val hasBookings = MutableLiveData<Boolean>()
    val helpResult: LiveData<BookingsMadePage?>
    val isFenbeRoUser = MutableLiveData<Boolean>()

    /**
     * Both flags start false so observers get a value before any update arrives.
     */
    init {
        hasBookings.value = false
        isFenbeRoUser.value = false
        // Each page from the loader is rewrapped in a new LiveData, so helpResult re-emits every
        // page; one loader is created per view model.
        helpResult = BookingCacheLoader(repository).result.switchMap { page ->
            MutableLiveData(page)
        }
    }

    /**
     * Extends Request, so these states can be passed wherever a Request is expected.
     */
    sealed class HelpState : Request() {
        object Idle : HelpState()
        object Loading : HelpState()
        object Success : HelpState()
        object Failure : HelpState()
    }

    /**
     * Holds the same two flags as the LiveData fields, as plain values.
     */
    data class UserHelpContract(
        val hasBookings: Boolean,
        val isFenbeRoUser: Boolean
    )

    /** Whether the help caption is shown expanded; the caption text toggles it. */
    val captionExpanded = MutableLiveData(false)

    /** Set once the help sheet's result came back OK: the dialog needs no further handling. */
    val dialogHandled = MutableLiveData(false)

    /** Where the help screen's buttons lead; the screen's navigation handler acts on them. */
    sealed class HelpNavigation : Request() {
        object ToHelpCentre : HelpNavigation()
        object ShowBookings : HelpNavigation()
        object OpenChat : HelpNavigation()
        object PrivacyPolicy : HelpNavigation()
    }

    fun onDialogIsHandled() {
        dialogHandled.value = true
    }

    fun onBack() = sendEffect(HelpNavigation.ShowBookings)

    fun onNext() = sendEffect(HelpNavigation.OpenChat)

    fun openPrivacyPolicy() = sendEffect(HelpNavigation.PrivacyPolicy)

    fun toggleCaption() {
        captionExpanded.value = captionExpanded.value != true
    }

    /** After [repository] reloaded the recent bookings: whether the user has any, from the page now held. */
    fun onRefreshed() {
        hasBookings.postValue(helpResult.value?.bookings?.isNotEmpty() == true)
    }
}
