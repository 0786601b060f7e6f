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
    private val analytics: AnalyticsTracker,
    private val userManager: UserManager,
    bookingRepository: BookingRepository,
    private val bookingSummary: BookingSummary,
    private val chatSupport: SdkBootstrap,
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
        helpResult = BookingCacheLoader(bookingRepository).result.switchMap { page ->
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
}
