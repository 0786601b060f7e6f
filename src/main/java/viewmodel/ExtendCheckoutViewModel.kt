/*
 * Runs the checkout screen that extends an existing booking, on top of the shared checkout logic
 * in AbstractCheckoutViewModel. The loaded booking sits in bookingLiveData and feeds the banners,
 * while the date delegate's start and end states feed checkoutSummary. Each
 * DateSelectionController call is forwarded to that delegate. calculateAvailability turns the
 * summary into a CheckoutSummaryRequest tied to the parent booking, and the pay button starts
 * pre-checkout. onCheckoutResult then builds an ExtendBookingRequest and launches
 * ExtendBookingCoroutine. Sources and forever-observers registered in init must be removed again
 * in onCleared.
 */
package viewmodel

import app.analytics4.Ampli
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import checkout.model2.isFullyPaidByCoupon
import com.soldevex.feature.checkout.data.model.extendSubmissionModel
import androidx.lifecycle.viewModelScope
import app.requests.StateObserver
import app.booking.flow.BookingRepository
import app.activityresult.SwitchedCallback
import com.soldevex.feature.checkout.data.manager.PreCheckoutController
import com.soldevex.feature.checkout.data.model.CheckoutDetails
import com.soldevex.feature.checkout.data.model.PreBookCheckoutModel
import com.soldevex.feature.checkout.data.model.ExtendCheckoutSubmission
import com.soldevex.feature.checkout.data.model.addEndDateSource
import com.soldevex.feature.checkout.data.model.addStartDateSource
import com.soldevex.feature.checkout.data.model.hasChangedEndTime
import com.soldevex.feature.checkout.data.model.hasChangedStartTime
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import app.checkout4.CheckoutController
import app.checkout4.CheckoutSummaryController
import app.checkout4.ExtendBookingCoroutine
import app.checkout4.PostCheckoutActionsController
import app.viewstate.showProgress
import app.camera3.AnalyticsTracker
import app.camera3.FeatureFlagSource
import app.booking.datepicker.BookingDateViewModel
import app.booking.datepicker.DateSelectionController
import ui.viewmodel.bindDelegateViewModels
import ui.viewmodel.unbindDelegateViewModels
import checkout.model2.CheckoutEnd
import checkout.model2.CheckoutSummary
import checkout.model2.CheckoutSummaryMeta
import checkout.model2.isValid
import app.ui.dispatch.HolidayExtraViewModel
import app.checkout5.ExtendCheckoutFormModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import advertising.logException
import advertising.logInfo
import app.callbacks.MultiCaseFunction1
import org.joda.time.DateTime
import request.CheckoutModel
import request.CheckoutSummaryRequest
import request.ExtendBookingRequest
import request.PaymentRequest
import checkout.state.update
import checkout.state.listingDisclaimerMessageEntry
import checkout.state.extensionInfoMessageEntry
import checkout.state.monthlyParkingMessageEntry
import checkout.state.evChargingFeeMessageEntry
import checkout.state.durationUpgradeMessageEntry
import checkout.state.noAvailabilityMessageEntry
import checkout.state.DateFieldState
import checkout.state.EndDateFieldState
import app.payment.intent.UserManager
import app.checkout3.AbstractCheckoutViewModel
import app.checkout3.ActionCallback
import app.checkout3.ListingViewModel
import app.checkout3.PaymentMethodsViewModel
import app.checkout3.VehicleSelectViewModel
import app.checkout3.PersonalDetailsFieldViewModelImp as PersonalDetailsFieldViewModel

class ExtendCheckoutViewModel(
    analytics: AnalyticsTracker,
    ampli: Ampli,
    userManager: UserManager,

    bookingRepository: BookingRepository,
    checkoutSummaryController: CheckoutSummaryController,
    checkoutController: CheckoutController,
    preCheckoutController: PreCheckoutController,
    postCheckoutActionsController: PostCheckoutActionsController,
    listingFieldViewModelImp: ListingViewModel,
    extendDatesFieldViewModelImp: BookingDateViewModel,
    personalDetailsFieldViewModelImp: PersonalDetailsFieldViewModel,
    paymentFieldViewModelImp: PaymentMethodsViewModel,
    featureFlagManager: FeatureFlagSource,
    extraViewModelImpl: HolidayExtraViewModel,
    vehicleFieldViewModelImp: VehicleSelectViewModel
) : AbstractCheckoutViewModel(
    analytics,
    ampli,
    userManager,
    checkoutSummaryController,
    preCheckoutController,
    postCheckoutActionsController,
    listingFieldViewModelImp,
    paymentFieldViewModelImp,
    featureFlagManager,
    personalDetailsFieldViewModelImp,
    extraViewModelImpl,
    vehicleFieldViewModelImp
),
    DateSelectionController {

    /**
     * Used by extendParentBooking to fetch the booking to extend.
     */
    val bookingRepository: BookingRepository = bookingRepository
    /**
     * Owns the extension request: onCheckoutResult checks its pendingRequest and stores extendJob
     * on it, and onCleared calls its cancelRequests.
     */
    val checkoutController: CheckoutController = checkoutController

    /**
     * The date field delegate behind every DateSelectionController member below; its start and end
     * states are also sources of checkoutSummary.
     */
    val extendDatesFieldViewModel: BookingDateViewModel = extendDatesFieldViewModelImp

    /**
     * The booking being extended, and the baseline for the changed-date checks. While it is null,
     * calculateAvailability bails out and handleAction passes null to the submission builder.
     */
    val bookingLiveData: MutableLiveData<Booking> = MutableLiveData()

    /**
     * Captured once, when the view model is built. updateModelCheckoutBanners compares summary
     * starts against this fixed instant, not the time of each call.
     */
    val currentDateTime: DateTime = DateTime.now()

    /**
     * The delegate events the screen handles: the delegates' observer (StateObserver kind 1)
     * republishes here every event that it does not settle itself.
     */
    val requests get() = delegateEvents

    /** Shows or hides the login's progress on the personal details field; a cancelled login hides it. */
    fun showLogin(show: Boolean) {
        // copy keeps every other field; if uiState holds no value yet, it stays null.
        uiState.value = uiState.value?.copy(isLoading = show)
    }

    /** The screen's actions (header requests and settled payment states), each published here for the screen to redraw. */
    val actionStream: MutableLiveData<Any?> = MutableLiveData()

    /** The start of the booking being extended; null until it is loaded or when it has none. */
    val bookingStartDate: LiveData<DateTime?> = bookingLiveData.map { it?.startDate }

    /** Publishes [action] on [actionStream]. */
    fun handleUiAction(action: Any?) {
        actionStream.value = action
    }

    /**
     * The pay button: the summary's extension submission is checked out. A tap while loading, or
     * before the summary can build a submission (booking, dates, vehicle, payment and price set),
     * does nothing. A missing price counts as not fully paid by coupon.
     */
    fun handleAction() {
        // Ignores taps while a summary fetch or checkout is running, so the same submission is not
        // started twice.
        if (loadingState.value == true) return
        val submission = checkoutSummary.value?.extendSubmissionModel(bookingLiveData.value, null) ?: return
        viewModelScope.launch {
            // The flag is computed inside the coroutine from the summary's price at that moment,
            // just before pre-checkout starts.
            submission.isFullyPaidByCoupon = checkoutSummary.value?.summaryData?.price?.let { isFullyPaidByCoupon(it) } ?: false
            preCheckoutController.start(submission)
        }
    }

    /**
     * Both observers are kept in fields so that onCleared can remove the very instances registered
     * with observeForever. A new instance would not detach them.
     */
    private val paymentStateObserver = SwitchedCallback(3, this, userManager)
    private val personalDetailsStateObserver = MultiCaseFunction1(1, this, userManager)

    /**
     * Runs in order: the date sources are attached to checkoutSummary, then the delegates are
     * bound, then forever-observers are added. Since observeForever has no lifecycle, these
     * observers stay until onCleared removes them.
     */
    init {
        val promiseFactory = StateObserver(1, this)
        val extendMediator = checkoutSummary

        // After this, each change in the date field's start or end state flows into
        // checkoutSummary. Both sources are removed again in onCleared.
        extendMediator.addStartDateSource(extendDatesFieldViewModelImp.startState)
        extendMediator.addEndDateSource(extendDatesFieldViewModelImp.endState)

        val viewModels = listOf(
            listingFieldViewModelImp,
            extendDatesFieldViewModelImp,
            personalDetailsFieldViewModelImp,
            paymentFieldViewModelImp
        )
        // Binds the listing, dates, personal details and payment delegates to promiseFactory,
        // whose unsettled events surface through requests.
        bindDelegateViewModels(viewModels, promiseFactory)

        paymentFieldViewModel.paymentState.observeForever(paymentStateObserver)
        personalDetailsFieldViewModel.uiState.observeForever(personalDetailsStateObserver)
        // Each new booking value rebuilds the listing disclaimer and extension info banners.
        bannerMediator.addSource(
            this.bookingLiveData,
            ::updateBookingCheckoutBanner
        )
    }

    /**
     * Merges the booking's entries into the current banner value. With a null booking, both
     * entries are built from null.
     */
    private fun updateBookingCheckoutBanner(booking: Booking?) {
        bannerMediator.setValue(
            update(
                bannerMediator.value,
                listingDisclaimerMessageEntry(booking?.listing),
                extensionInfoMessageEntry(booking)
            )
        )
    }

    /**
     * These are the delegate's own LiveData objects, so a write through here changes the date
     * field itself.
     */
    override val startState: MutableLiveData<DateFieldState>
        get() = extendDatesFieldViewModel.startState

    override val endState: MutableLiveData<EndDateFieldState>
        get() = extendDatesFieldViewModel.endState

    override fun showStartPicker(now: DateTime) {
        return extendDatesFieldViewModel.showStartPicker(now)
    }

    override fun setStartDateTime(
        newStartDateTime: DateTime,
        safeDurationMinutes: Int
    ) {
        return extendDatesFieldViewModel.setStartDateTime(newStartDateTime, safeDurationMinutes)
    }

    override fun showEndPicker(now: DateTime) {
        return extendDatesFieldViewModel.showEndPicker(now)
    }

    override fun setEndDateTime(newEndDateTime: CheckoutEnd) {
        return extendDatesFieldViewModel.setEndDateTime(newEndDateTime)
    }

    /**
     * Does nothing until the listing is loaded; otherwise Google Pay is requested for it with the
     * given visibility.
     */
    override fun setPaymentPlansVisible(visible: Boolean) {
        listingFieldViewModel.listing.value?.let {
            requestGooglePay(it, visible)
        }
    }

    /**
     * A no-op when there is no summary or its error code is not the one checked below.
     */
    override fun onPaymentPlansUpdated() {
        val checkoutSummaryValue = this.checkoutSummary.value
        if (checkoutSummaryValue != null) {
            val summaryError = checkoutSummaryValue.summaryError
            val errorCode = summaryError?.code
            // On error 5001 the selected dates fall back to the original booking's dates
            if (errorCode != null && errorCode == 5001) {
                val extendDatesFieldViewModel = this.extendDatesFieldViewModel
                val mediatorStartDate = extendDatesFieldViewModel.startState
                val startStateValue = mediatorStartDate.value
                // An empty start state stays null. Otherwise only the selected date is replaced,
                // and it becomes null if no booking is loaded.
                mediatorStartDate.value = if (startStateValue != null) {
                    startStateValue.copy(
                        selectedDateTime = bookingLiveData.value?.localStartDate
                    )
                } else null

                val mediatorEndDate = extendDatesFieldViewModel.endState
                val endStateValue = mediatorEndDate.value
                // The booking's end is always wrapped as an EndDateTime, even when it is null.
                mediatorEndDate.value = if (endStateValue != null) {
                    endStateValue.copy(
                        selectedEnd = CheckoutEnd.EndDateTime(bookingLiveData.value?.localEndDate)
                    )
                } else null

                // Re-runs the availability check, unforced, against the restored dates.
                calculateAvailability(false)
            }
        }
    }

    override fun updateModelCheckoutBanners(summary: PreBookCheckoutModel?) {
        // A null summary leaves the banners untouched.
        val currentSummary = summary ?: return
        val listing = listingFieldViewModel.listing.value
        // Eligible only with a loaded listing that accepts prebook and a start strictly after
        // currentDateTime. For example, a start equal to that instant, or a null start, gives
        // false.
        val isPrebookEligible = listing != null && listing.acceptsPrebook && currentSummary.startDateTime?.isAfter(currentDateTime) == true

        // These four entries share bannerMediator with the booking banners set by
        // updateBookingCheckoutBanner; update merges them into the current value.
        bannerMediator.setValue(
            update(
                bannerMediator.value,
                monthlyParkingMessageEntry(currentSummary),
                evChargingFeeMessageEntry(currentSummary),
                durationUpgradeMessageEntry(currentSummary),
                noAvailabilityMessageEntry(currentSummary, isPrebookEligible)
            )
        )
    }

    /**
     * Handles a fetched summary result. It first sets the end state's upgraded date, which a null
     * summary clears. It then passes everything on to onCheckoutResult. On an error, it hands that
     * error to handleSummaryError with a retry that reruns calculateAvailability.
     */
    fun onAvailabilityResult(summary: CheckoutSummary?, meta: CheckoutSummaryMeta?, error: Throwable?) {
        val mediator = extendDatesFieldViewModel.endState
        val currentEndState = mediator.value
        // If the end state has no value, it stays null and no upgrade is shown.
        mediator.value = currentEndState?.copy(
            upgradedDateTime = summary?.upgradedDate
        )

        onCheckoutResult(summary, meta, error, true)

        error?.let {
            checkoutSummaryController.handleSummaryError(this, it) { calculateAvailability(false) }
        }
    }

    /**
     * False when no booking is loaded, or when the end is not a concrete date-time (for example a
     * Monthly end). Such an end never counts as a change here.
     */
    fun hasChangedEndTime(): Boolean {
        val booking = bookingLiveData.value ?: return false
        val endDateTime = this.checkoutSummary.value?.endDateTime
        if (endDateTime is CheckoutEnd.EndDateTime) {
            return booking.hasChangedEndTime(endDateTime.dateTime)
        }
        return false
    }

    /**
     * The summary's start may be null; it is passed to the booking's check as it is.
     */
    fun hasChangedStartTime(): Boolean {
        val booking = bookingLiveData.value ?: return false
        return booking.hasChangedStartTime(this.checkoutSummary.value?.startDateTime)
    }

    /**
     * Loading is switched on before the fetch. The ActionCallback receives this view model and the
     * form model for handling the fetched bookings.
     */
    fun extendParentBooking(formModel: ExtendCheckoutFormModel) {
        loadingState.setValue(true)
        val action = ActionCallback(0, this, formModel)
        bookingRepository.fetchBookings(
            formModel.parentBookingId,
            false,
            callback = action
        )
    }

    /**
     * Casts both inputs, so a submission of another type, or a non-null request of another type,
     * throws. With no paymentRequest, all five payment fields below are null.
     */
    override fun onCheckoutResult(
        checkoutSubmission: CheckoutModel,
        paymentRequest: PaymentRequest?,
        challengeCompleted: Boolean
    ) {
        val submission = checkoutSubmission as ExtendCheckoutSubmission
        val params = paymentRequest as ExtendBookingRequest?

        val sessionId = params?.sessionId
        val orderId = params?.orderId
        val cookie = params?.cookie
        val transactionTokenId = params?.transactionTokenId
        val challengeSessionId = params?.challengeSessionId

        // Combines the submission's booking, dates, payment method, quote and add-ons with the
        // payment fields. provider is the name of the listing's payment provider, or null.
        val request = ExtendBookingRequest.create(
            originalBooking = submission.originalBooking,
            selectedStartDate = submission.startDate,
            selectedEndDate = submission.endDate,
            paymentMethod = submission.paymentMethod,
            quoteId = submission.quoteId,
            sessionId = sessionId,
            orderId = orderId,
            cookie = cookie,
            transactionTokenId = transactionTokenId,
            challengeSessionId = challengeSessionId,
            checkoutAddonsEnabled = submission.addOns,
            provider = submission.listing.paymentProvider?.name
        )

        showProgress()

        val coroutineScope = viewModelScope
        // Passed to ExtendBookingCoroutine so that it can call back into startThreeDSChallenge.
        val challengeCallback = ::startThreeDSChallenge
        val callback = ExtendCheckoutCallback(this, checkoutSubmission)
        val controller = this.checkoutController

        // Only one extension request may be in flight at a time
        val pendingRequest = controller.pendingRequest
        // Blocks only a request that has started and not finished. A pending request that is not
        // yet executed, or already complete, does not stop a new launch. The clash is logged, not
        // thrown.
        if (pendingRequest != null && pendingRequest.isExecuted && !pendingRequest.isComplete) {
            logException(RuntimeException("tried calling 'extendBooking' when an existing request is in flight"))
            return
        }
        // Launched in viewModelScope, so the job is cancelled when the view model is cleared. The
        // job is also kept on the controller's extendJob.
        controller.extendJob = coroutineScope.launch(
            block = ExtendBookingCoroutine(controller, submission, request, challengeCompleted, callback, challengeCallback)
        )
    }

    /**
     * Returns without touching loading when there is no summary yet.
     */
    override fun calculateAvailability(force: Boolean) {
        val checkoutSummaryValue = checkoutSummary.value ?: return
        val booking = bookingLiveData.value

        // Valid needs a booking, a listing id of 0 or more, a start, a valid end, and at least one
        // date that differs from the booking's. For example, dates equal to the booking's make the
        // check invalid and no fetch is made.
        val isValid = booking != null && checkoutSummaryValue.listingId > -1 &&
                      checkoutSummaryValue.startDateTime != null &&
                      checkoutSummaryValue.endDateTime.isValid() &&
                      (hasChangedStartTime() || hasChangedEndTime())

        val mediator = loadingState
        if (booking == null || !isValid) {
            // Clears the previous result only when neither date has changed. If a date changed but
            // another field is invalid, the last result stays. Loading is cleared in both cases.
            if (!hasChangedStartTime() && !hasChangedEndTime()) {
                onAvailabilityResult(null, null, null)
            }
            mediator.value = false
            return
        }

        logInfo("Checkout", "calculateAvailability: $checkoutSummaryValue")

        // Loading stays on until FetchSummaryCallback reports back.
        mediator.value = true
        val id = booking.id
        val fetchSummaryCallback = FetchSummaryCallback(this)

        val checkoutSummaryRequest = CheckoutSummaryRequest(checkoutSummaryValue.listingId)
        checkoutSummaryRequest.addDatePeriod(
            checkoutSummaryValue.startDateTime,
            checkoutSummaryValue.endDateTime
        )
        checkoutSummaryValue.paymentMethod?.id?.let {
            // A payment method id of -1 is not sent, so the request keeps its own default.
            if (it != -1) checkoutSummaryRequest.paymentSourceId = it
        }
        checkoutSummaryRequest.vrm = checkoutSummaryValue.vehicle?.registration
        checkoutSummaryRequest.quoteId = checkoutSummaryValue.summaryData?.quoteId
        checkoutSummaryRequest.enableCheckoutAddons = checkoutSummaryValue.addOns
        checkoutSummaryRequest.withInsurance = checkoutSummaryValue.withInsurance
        // Ties the quote to the booking being extended.
        checkoutSummaryRequest.parentBookingId = id

        val endDateTime = checkoutSummaryValue.endDateTime
        // A non-monthly end leaves monthlyApplicableDays untouched, and a monthly option of
        // another kind sets it to null.
        if (endDateTime is CheckoutEnd.Monthly) {
            checkoutSummaryRequest.monthlyApplicableDays =
                when (endDateTime.option) {
                    is MonthlyOption.Weekdays -> "weekdays_only"
                    is MonthlyOption.SelectedDays -> "monthly_weekly_flex"
                    else -> null
                }
        }
        // Set only for a Monthly end whose option is SelectedDays; every other end sets it to
        // null.
        checkoutSummaryRequest.selectedDays = (endDateTime as? CheckoutEnd.Monthly)?.option?.let { it as? MonthlyOption.SelectedDays }?.selectedDays

        // The result comes back through fetchSummaryCallback.
        this.checkoutSummaryController.fetchSummary(checkoutSummaryRequest, false, fetchSummaryCallback)
    }

    /**
     * Cancels controller requests first, then undoes what init registered: the two
     * forever-observers and the two date sources. Without this, the delegates' LiveData would keep
     * referencing this view model.
     */
    override fun onCleared() {
        super.onCleared()
        checkoutController.cancelRequests()

        paymentFieldViewModel.paymentState.removeObserver(paymentStateObserver)
        personalDetailsFieldViewModel.uiState.removeObserver(personalDetailsStateObserver)

        val mediator = checkoutSummary
        mediator.removeSource(extendDatesFieldViewModel.startState)
        mediator.removeSource(extendDatesFieldViewModel.endState)

        val viewModels = listOf(extendDatesFieldViewModel)
        unbindDelegateViewModels(viewModels)
    }

    /**
     * A suspend function object that casts the submission to ExtendCheckoutSubmission, throwing
     * for any other type. It then asks the view model's postCheckoutActionsController to build the
     * post-checkout actions from the checkout type, booking, new-user flag and message. The built
     * result is not kept.
     */
    internal class SubmitCheckoutCoroutine(
        private val viewModel: ExtendCheckoutViewModel,
        private val checkoutSubmission: CheckoutModel,
        private val booking: Booking?,
        private val message: String?
    ) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            val actionsController = viewModel.postCheckoutActionsController
            val model = checkoutSubmission as ExtendCheckoutSubmission
            actionsController.buildPostCheckoutActions(
                model.checkoutType,
                booking,
                model.isNewUserRegisteredAtCheckout,
                message
            )
        }
    }
}
