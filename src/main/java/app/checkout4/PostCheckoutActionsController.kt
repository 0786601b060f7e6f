/*
 * Decides which follow-up steps a user sees after a booking and runs them one at a time.
 * buildPostCheckoutActionsList fetches the user, records the booking for referrals, and fills a
 * queue of suspend steps in a fixed order: marketing consent, set password, add phone, space-owner
 * consent wall, auto-pay set-up. runNextAction takes the head of that queue; when the queue is
 * empty it refreshes the user and sends Continue. Steps either finish inside this class by calling
 * runNextAction again, or send a request that PostCheckoutActionsRouter turns into an activity
 * launch or a consent wall.
 */
package app.checkout4

import android.os.Bundle
import androidx.lifecycle.LifecycleCoroutineScope
import app.booking.flow.BookingRepository
import com.soldevex.feature.checkout.data.model.CheckoutType
import com.soldevex.feature.usermanagement.data.model.PaymentMethodDisplayable
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import com.soldevex.feature.usermanagement.ui.activity.UserManagementActivity
import paymentrepo.ConsentRepository
import app.account.ConsentWallModel
import app.dialog5.AlertDialogV2
import app.dialog5.InfoDialog
import ui.host.NavigationHost
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import links.openPrivacyPolicy
import links.openTermsAndConditions
import app.booking3.ConsentName
import app.booking3.paymentMethodDisplayable
import navigation.ConsentNavigator
import referral.ReferralRepository
import app.requests.Request
import app.listing.data.countryCodeOrDefault
import app.requests.RequestHandler
import app.requests.RequestStateHolder
import app.payment.intent.UserManager
import app.viewstate.ScreenState as DialogController
import app.viewstate.EventLiveData
import app.viewstate.ResultState as ProgressState
import app.viewstate.ResultHolder as ScreenState
import app.viewstate.showDialog
import app.viewstate.hide

class PostCheckoutActionsController @Inject constructor(
    private val userManager: UserManager,
    private val referralRepository: ReferralRepository,
    val consentRepository: ConsentRepository,
    private val bookingRepository: BookingRepository
) : RequestStateHolder, ScreenState, DialogController {

    /**
     * Event stream behind getRequestState; the steps post their PostCheckoutAction requests to it
     * through send.
     */
    val navigationRequests = EventLiveData<Request>()
    override val result = EventLiveData<ProgressState>()
    override val builderState = EventLiveData<AlertDialogV2.Builder>()
    override val errorState = EventLiveData<DialogController.ErrorWrapper>()
    override val sheetState = EventLiveData<InfoDialog.Builder>()
    override val materialError = EventLiveData<DialogController.MaterialErrorWrapper>()

    override fun getRequestState(): EventLiveData<Request> = navigationRequests

    /** Shows the (not cancelable) loading dialog. */
    fun showProgress() = showLoading()

    /** Hides the loading dialog. */
    fun hideProgress() = hide()

    /**
     * The queue that runNextAction consumes from the front. buildPostCheckoutActionsList replaces
     * it wholesale, so starting a new build drops any steps still waiting from an earlier one.
     */
    private var pendingActions: ArrayList<suspend () -> Unit> = arrayListOf()

    /**
     * Builds the steps after a booking for the checkout screens: a new user is offered a password,
     * and [reference] (also taken under the pay-on-exit name [bookingAdditionalInfo]) is what the
     * phone-number step starts with. Nothing is built without a booking.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun buildPostCheckoutActions(
        checkoutType: CheckoutType,
        booking: Booking?,
        isNewUser: Boolean,
        reference: String? = null,
        bookingAdditionalInfo: String? = null,
        hideSetDriverDetails: Boolean = false
    ) {
        if (booking == null) return
        // A non-null reference wins, so bookingAdditionalInfo is used only when reference is null.
        buildPostCheckoutActionsList(checkoutType, booking, isNewUser, reference ?: bookingAdditionalInfo)
    }

    /**
     * The pre-book checkout's form: builds the follow-up steps for the booking just made. The
     * payment [provider] and [useCorporateAccount] are taken as the caller passes them; the steps
     * depend only on the checkout type, the booking and whether a new user registered.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun runPostCheckoutActions(
        checkoutType: CheckoutType,
        bookingResponse: Booking,
        newUserRegisteredAtCheckout: Boolean,
        provider: String,
        useCorporateAccount: Boolean
    ) = buildPostCheckoutActions(checkoutType = checkoutType, booking = bookingResponse, isNewUser = newUserRegisteredAtCheckout)

    /** The start-stop checkout's form of [buildPostCheckoutActions]. */
    suspend fun buildPostCheckoutActions(
        type: CheckoutType,
        booking: Booking,
        refreshedBooking: Boolean,
        getInsurance: String
    ) = buildPostCheckoutActions(checkoutType = type, booking = booking, isNewUser = refreshedBooking, reference = getInsurance)

    suspend fun buildPostCheckoutActionsList(
        checkoutType: CheckoutType,
        currentBooking: Booking,
        shouldShowSetPassword: Boolean,
        newUserPhoneNumber: String?,
        shouldSetUpAutoPay: Boolean = false,
        isSpaceOwner: Boolean = false
    ) {
        // The user manager reports the user through a callback
        val user: User? = suspendCoroutine { continuation ->
            userManager.fetchUser(false) { continuation.resume(it) }
        }

        val createdAt = currentBooking.createdAt
        // Referral tracking is skipped when there is no user or the booking has no creation time.
        if (user != null && createdAt != null) {
            referralRepository.trackBooking(user, currentBooking, createdAt)
        }

        val listing = currentBooking.listing
        val vehicle = currentBooking.vehicle
        val paymentMethodDisplayable = currentBooking.paymentMethodDisplayable()

        // Built in a local list and only published to the field when complete, so runNextAction
        // never sees a half-built queue.
        val pendingActions = arrayListOf<suspend () -> Unit>()

        // The isSpaceOwner argument only suppresses the marketing step. The wall at
        // user.isSpaceOwner is checked separately, so a caller passing false for a space-owner
        // user queues both steps.
        if ((user == null || !user.fenbeRo) && !isSpaceOwner) {
            pendingActions += { promptMarketingConsent() }
        }

        // Set password
        if (shouldShowSetPassword) {
            pendingActions += { showSetPassword() }
        }

        // Park-only bookings ask for a phone number only when the user has none and the listing
        // does not accept drive-up.
        val shouldAddPhone = checkoutType == CheckoutType.PARK_ONLY && user != null && user.phoneNumber == null &&
                !listing.acceptsDriveup
        // Pay-on-arrival asks only when the user has no phone and more than one booking is known,
        // from either the cache or the loaded bookings. Example: 2 cached active bookings give 2 >
        // 1, so the step is queued. A null bookings response counts as 0.
        val shouldAddPhonePAYOnArrival = checkoutType == CheckoutType.PAY_ON_ARRIVAL && user != null &&
                user.phoneNumber == null &&
                (bookingRepository.bookingsCacheDataSource.activeBookings.orEmpty().size > 1 ||
                        (bookingRepository.bookingsDataSource.bookingsData.value?.data?.bookings?.size ?: 0) > 1)

        if (shouldAddPhone || shouldAddPhonePAYOnArrival) {
            pendingActions += { send(PostCheckoutAction.ShowAddPhone(newUserPhoneNumber)) }
        }

        if (user?.isSpaceOwner == true) {
            pendingActions += { showSpaceOwnerConsentWall() }
        }

        if (shouldSetUpAutoPay) {
            pendingActions += {
                send(
                    PostCheckoutAction.ShowAutoPaySetUp(
                        listing.countryCodeOrDefault(),
                        vehicle?.id ?: 0,
                        paymentMethodDisplayable
                    )
                )
            }
        }

        this.pendingActions = pendingActions

        // Starts the first step, or sends Continue straight away when no step was queued.
        runNextAction()
    }

    /**
     * Only sends the request, so the queue moves on only when something calls runNextAction after
     * that screen returns.
     */
    internal fun showSetPassword() {
        send(PostCheckoutAction.ShowUserManagementPostCheckout)
    }

    private suspend fun promptMarketingConsent() {
        showProgress()
        // Filled by the button handlers with one entry per pending consent. If the dialog closes
        // before either button writes to it, an empty map is saved.
        val consentParams = HashMap<Any, Boolean>()
        val consentsList = listOf(ConsentName.MARKETING)
        val consentResults = consentRepository.getPendingConsents(consentsList)
        // A failed fetch, or no pending marketing consent, skips the dialog and moves straight to
        // the next step.
        if (consentResults.isSuccess) {
            val pendingConsents = consentResults.getOrThrow().first
            if (pendingConsents.isNotEmpty()) {
                hideProgress()
                showDialog(
                    AlertDialogV2.Builder().apply {
                        title(2132084203)
                        clickableText(
                            2132084199,
                            2132084202 to ::openTermsAndConditions,
                            2132084204 to ::openPrivacyPolicy
                        )
                        positiveButton(2132084201) {
                            pendingConsents.forEach { consent -> consentParams[consent] = true }
                        }
                        negativeButton(2132084200) {
                            pendingConsents.forEach { consent -> consentParams[consent] = false }
                        }
                        // Saving and advancing happen on dismissal, after the chosen button has
                        // already written its values.
                        onDismissListener {
                            consentRepository.saveConsents(consentParams)
                            runNextAction()
                        }
                        cancelable(false)
                    }
                )
            } else {
                runNextAction()
            }
        } else {
            runNextAction()
        }
    }

    private suspend fun showSpaceOwnerConsentWall() {
        showProgress()
        val consents = listOf(ConsentName.SPACE_OWNER)
        val consentResults = consentRepository.getPendingConsents(consents)
        // If fetching consents fails, the wall is skipped and the queue moves on.
        if (consentResults.isSuccess) {
            // The loader is hidden before the wall is shown. When the wall is sent, this step does
            // not call runNextAction, so the queue waits for the caller to advance it.
            val pendingConsents = consentResults.getOrThrow().first
            hideProgress()
            if (pendingConsents.isNotEmpty()) {
                send(
                    PostCheckoutAction.ShowConsentWallForSpaceOwner(
                        ConsentWallModel(ArrayList(pendingConsents), isDismissible = false)
                    )
                )
            } else {
                runNextAction()
            }
        } else {
            runNextAction()
        }
    }

    /**
     * Navigation requests sent by the steps. Continue tells the screen the queue is finished and
     * is not handled by PostCheckoutActionsRouter.
     */
    sealed class PostCheckoutAction : Request() {

        object ShowUserManagementPostCheckout : PostCheckoutAction()

        object Continue : PostCheckoutAction()

        data class ShowAddPhone(val newUserPhoneNumber: String?) : PostCheckoutAction()

        data class ShowConsentWallForSpaceOwner(val model: ConsentWallModel) : PostCheckoutAction()

        data class ShowAutoPaySetUp(
            val countryCode: String,
            val vehicleIdForBooking: Int,
            val paymentMethod: PaymentMethodDisplayable?
        ) : PostCheckoutAction()
    }

    // Runs the next queued action, or reports that the flow is finished once the queue is empty
    suspend fun runNextAction() {
        // Clears any loader left by the previous step, including the failure paths in the consent
        // steps.
        hideProgress()
        if (pendingActions.any()) {
            // Removes the head before running it, so a step that calls runNextAction itself never
            // runs twice. Example: a queue of [consent, password] runs consent and leaves
            // [password].
            pendingActions.removeAt(0)()
        } else {
            // The user is fetched again with an empty callback before Continue is sent.
            userManager.fetchUser(true) {}
            send(PostCheckoutAction.Continue)
        }
    }

    /**
     * Maps PostCheckoutAction requests to screens. The handler returns true for the four actions
     * it starts and false for any other command, including Continue.
     */
    class PostCheckoutActionsRouter(
        androidNavigator: NavigationHost,
        scope: LifecycleCoroutineScope,
        consentCallback: (ConsentWallModel?) -> Unit,
        consentNavigation: ConsentNavigator
    ) : RequestHandler(
        handler = { navCommand: Any? ->
            when (navCommand) {
                is PostCheckoutAction.ShowUserManagementPostCheckout -> {
                    val bundle = Bundle()
                    // Flags the user-management nav graph as opened after checkout.
                    bundle.putBoolean("postCheckout", true)
                    // The three activity launches share the same request code, so their results
                    // cannot be told apart by that code alone.
                    androidNavigator.startActivityForResult(
                        UserManagementActivity.createNavGraphIntent(
                            androidNavigator.hostActivity,
                            2131886097,
                            bundle
                        ),
                        6
                    )
                    true
                }

                is PostCheckoutAction.ShowAddPhone -> {
                    androidNavigator.startActivityForResult(
                        UserManagementActivity.createRequestPhoneIntent(
                            androidNavigator.hostActivity,
                            navCommand.newUserPhoneNumber
                        ),
                        6
                    )
                    true
                }

                is PostCheckoutAction.ShowConsentWallForSpaceOwner -> {
                    // The wall is shown in a coroutine tied to the given lifecycle scope, and its
                    // result, possibly null, is handed to consentCallback.
                    scope.launch {
                        consentCallback(consentNavigation.showConsentWall(navCommand.model))
                    }
                    true
                }

                is PostCheckoutAction.ShowAutoPaySetUp -> {
                    // Passes through the country code, vehicle id and payment method built by the
                    // auto-pay step, with vehicle id 0 when the booking had none.
                    androidNavigator.startActivityForResult(
                        UserManagementActivity.createPaymentFromBookingIntent(
                            androidNavigator.hostActivity,
                            navCommand.countryCode,
                            navCommand.vehicleIdForBooking,
                            navCommand.paymentMethod
                        ),
                        6
                    )
                    true
                }

                else -> false
            }
        }
    )
}
