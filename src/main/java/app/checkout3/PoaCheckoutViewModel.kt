/*
 * Runs a pay-on-arrival checkout screen. It feeds the date, vehicle and listing field view models
 * into the shared checkout summary and asks for listing availability once the summary has a
 * listing, a start and a valid end. It then turns the pay button into a booking. Loading a form
 * model fetches the cached listing, puts it on the listing field and the summary, loads payment
 * methods and the vehicle, and then prices the stay. The availability callback writes its answer
 * back into the summary and clears loadingState. The observers registered in init must be removed
 * in onCleared.
 */
package app.checkout3

import ui.viewmodel.unbindDelegateViewModels
import com.soldevex.jp.R

import app.account.BaseVehicle
import app.analytics4.Ampli
import app.booking.datepicker.DateRangeViewModel
import app.booking.datepicker.DateSelectionController
import app.camera3.AnalyticsTracker
import app.camera3.FeatureFlagSource
import app.checkout4.CheckoutController
import app.checkout4.CheckoutSummaryController
import app.checkout4.PostCheckoutActionsController
import app.checkout5.PoaCheckoutFormModel
import app.listing.suspend.ListingRepository
import app.payment.intent.UserManager
import app.requests.Request
import app.ui.dispatch.HolidayExtraViewModel
import api.errors.ApiError
import advertising.logInfo
import checkout.model2.CheckoutEnd
import checkout.model2.UserConcession
import checkout.model2.isFullyPaidByCoupon
import checkout.model2.isValid
import checkout.state.CheckoutMessages
import app.checkout3.availability.ApiResult
import app.checkout3.availability.ApiResponse
import app.checkout3.availability.ApiEmpty
import app.checkout3.availability.ApiException
import app.checkout3.availability.ApiFailure
import app.checkout3.availability.ApiSuccess
import app.checkout3.availability.ListingAvailability
import app.checkout3.availability.ListingAvailabilityCheck
import app.viewstate.EventContainer
import checkout.state.DateFieldState
import checkout.state.EndDateFieldState
import checkout.state.VehicleFieldState
import com.soldevex.feature.checkout.data.manager.PreCheckoutController
import com.soldevex.feature.checkout.data.model.CheckoutSubmission
import com.soldevex.feature.checkout.data.model.NormalCheckoutSubmission
import com.soldevex.feature.checkout.data.model.PreBookCheckoutModel
import com.soldevex.feature.checkout.data.model.addEndDateSource
import com.soldevex.feature.checkout.data.model.addStartDateSource
import com.soldevex.feature.checkout.data.model.addVehicleSource
import com.soldevex.feature.checkout.data.model.submissionModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import request.CheckoutModel as CheckoutInput
import request.CheckoutRequest as CheckoutPaymentRequest
import request.PaymentRequest
import org.joda.time.DateTime
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.checkout.model.ConcessionMembershipData
import checkout.timing.TimingSummary
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ui.viewmodel.bindDelegateViewModels

/**
 * Most collaborators go to the base class. The date field view model, the listing repository and
 * the checkout controller are passed only here, so this class alone uses them.
 */
class PoaCheckoutViewModel(
    analytics: AnalyticsTracker,
    ampli: Ampli,
    listingRepository: ListingRepository,
    userManager: UserManager,
    checkoutSummaryController: CheckoutSummaryController,
    checkoutController: CheckoutController,
    preCheckoutController: PreCheckoutController,
    postCheckoutActionsController: PostCheckoutActionsController,
    listingFieldViewModelImp: ListingViewModel,
    datesFieldViewModelImp: DateRangeViewModel,
    personalDetailsFieldViewModelImp: PersonalDetailsFieldViewModel,
    vehicleFieldViewModelImp: VehicleSelectViewModel,
    paymentFieldViewModelImp: PaymentMethodsViewModel,
    featureFlagManager: FeatureFlagSource,
    extraViewModelImpl: HolidayExtraViewModel,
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
), CheckoutView, DateSelectionController {
    /**
     * Only this class makes bookings through this controller and cancels its requests in
     * onCleared.
     */
    private val checkoutController: CheckoutController = checkoutController
    private val datesFieldViewModel: DateRangeViewModel = datesFieldViewModelImp
    private val listingRepository: ListingRepository = listingRepository
    private val vehicleFieldViewModel3: VehicleSelectViewModel = vehicleFieldViewModelImp
    /**
     * Null until loadListing(formModel) or showOverlay with a form sets it. Its minimum duration
     * and its start and end times serve as fallbacks when dates are defaulted or an error resets
     * them.
     */
    private var formModel: PoaCheckoutFormModel? = null

    /** The listing availability check that calculateAvailability runs. */
    private val availability = ListingAvailabilityCheck(checkoutSummaryController)

    /**
     * Set true inside the cached-listing callback. loadListing(timing) loads the listing only
     * while this is false, so the form's listing is fetched at most once through that path.
     */
    var isInitialized: Boolean = false
    // Flags that StateEventObserver keeps while events arrive: a step in progress, a checkout
    // started, and dates still to be synced before a checkout may go ahead.
    @set:JvmName("setIsProcessing")
    var isProcessing: Boolean = false
    var isCheckoutInProgress: Boolean = false
    var isDateSyncPending: Boolean = false
    var isOverlayShown: Boolean = false
    var isFirstLoad: Boolean = true

    /**
     * Null means no minimum. isAtOrAfter then lets any start pass, so the pre-book banner check
     * only depends on the listing accepting pre-book.
     */
    var minimumStartDateTime: DateTime? = null

    /**
     * Only successful results that carry a user are saved; failed results and null users are
     * ignored.
     */
    private val userObserver = Observer<AuthState.UserResult> {
        if (it.isSuccess) {
            it.value?.let { user ->
                userManager.saveUser(user)
            }
        }
    }

    /**
     * The emitted value is ignored: any dialog request refreshes the user.
     */
    private val dialogRequestsObserver = Observer<Any?> {
        userManager.refreshUser()
    }

    /**
     * The three sources make start, end and vehicle changes flow into checkoutSummary. The vehicle
     * source is also given loadingState. The StateEventObserver built first receives events from
     * every bound delegate.
     */
    init {
        val observer = StateEventObserver(this)
        checkoutSummary.addStartDateSource(datesFieldViewModelImp.startState)
        checkoutSummary.addEndDateSource(datesFieldViewModelImp.endState)
        checkoutSummary.addVehicleSource(vehicleFieldViewModelImp.stateLiveData, loadingState)
        bindDelegateViewModels(
            this,
            listOf(
                listingFieldViewModelImp,
                datesFieldViewModelImp,
                personalDetailsFieldViewModelImp,
                vehicleFieldViewModelImp,
                paymentFieldViewModelImp
            ),
            observer
        )
        // observeForever is not tied to a lifecycle, so both observers would keep this view model
        // alive after it is cleared unless onCleared removes them.
        AuthState.user.observeForever(userObserver)
        DialogState.requests.observeForever(dialogRequestsObserver)

        // Each listing change replaces only the disclaimer entry, merged into the banners already
        // shown rather than overwriting them.
        bannerMediator.addSource(listingFieldViewModel.listing) { listing ->
            bannerMediator.value = CheckoutMessages.update(
                bannerMediator.value,
                CheckoutMessages.listingDisclaimerMessageEntry(listing)
            )
        }
    }

    /**
     * Undoes init: it drops the forever observers, cancels the controller's outstanding requests,
     * and detaches the summary's sources.
     */
    override fun onCleared() {
        super.onCleared()
        AuthState.user.removeObserver(userObserver)
        DialogState.requests.removeObserver(dialogRequestsObserver)
        checkoutController.cancelRequests()
        // These are the three sources added in init. Removing them stops date and vehicle changes
        // from reaching checkoutSummary.
        checkoutSummary.removeSource(datesFieldViewModel.startState)
        checkoutSummary.removeSource(datesFieldViewModel.endState)
        checkoutSummary.removeSource(vehicleFieldViewModel3.stateLiveData)
        unbindDelegateViewModels(listOf(datesFieldViewModel, extraViewModel))
    }

    sealed class OverlayAction : Request() {
        data class ShowOverlay(val formModel: PoaCheckoutFormModel) : OverlayAction()
    }

    /**
     * With no payment method, the checkout must be a NormalCheckoutSubmission (the cast throws
     * otherwise), and a payment request is built from it. A given payment method is used as it is.
     * Either result is cast to CheckoutPaymentRequest.
     */
    override fun onCheckoutResult(checkout: CheckoutInput, paymentMethod: PaymentRequest?, saveNewUser: Boolean) {
        val submission = when (paymentMethod) {
            null -> {
                val normal = checkout as NormalCheckoutSubmission
                val input = CheckoutPaymentRequest.Companion.create(
                    quoteId = normal.quoteId,
                    saveCard = !(normal.listing.acceptsDriveup && normal.listing.acceptsPrebook && normal.startDate.isBefore(DateTime().plusMinutes(15))),
                    paymentMethod = normal.paymentMethod,
                    googlePayMethod = normal.googlePayMethod,
                    additionalCheckoutFields = normal.additionalCheckoutFields,
                    paymentProvider = normal.listing.paymentProvider?.name
                )
                input
            }

            else -> paymentMethod
        } as CheckoutPaymentRequest

        // The spinner is shown before the booking call; in this method it is hidden again only on
        // the failure path.
        showLoading()
        // A 3DS step is handed to startThreeDSChallenge. On success, the booking id becomes
        // pendingPosition and the booking is published before the post-checkout actions run in
        // viewModelScope, so they stop if the view model is cleared.
        checkoutController.makeBooking(
            checkout as CheckoutSubmission,
            submission,
            scope = viewModelScope,
            completeActionLambda = ::startThreeDSChallenge,
            onNewUserRegisteredAtCheckout = saveNewUser,
            runPostCheckoutActions = { booking, reference ->
                pendingPosition = booking.id
                bookingState.value = booking
                viewModelScope.launch {
                    runPostCheckoutActions(checkout, booking, reference)
                }
            },
            onFailure = { hideLoading(); handleError(it) }
        )
    }

    /**
     * Needs the input to be a CheckoutSubmission to read its checkout type and whether the user
     * registered during checkout.
     */
    private suspend fun runPostCheckoutActions(
        checkoutSubmission: CheckoutInput,
        booking: Booking,
        reference: String,
    ) {
        val submission = checkoutSubmission as CheckoutSubmission
        postCheckoutActionsController.buildPostCheckoutActions(
            checkoutType = submission.checkoutType,
            booking = booking,
            isNewUser = submission.isNewUserRegisteredAtCheckout,
            reference = reference,
        )
    }

    /**
     * The coupon flag is read from the current summary's price and is false when the summary, its
     * data or its price is missing. It is set on the submission before preCheckoutController
     * starts, so the flag travels with it.
     */
    fun checkout(submission: NormalCheckoutSubmission) {
        viewModelScope.launch {
            val isFullyPaidByCoupon = checkoutSummary.value?.summaryData?.price?.let { isFullyPaidByCoupon(it) } ?: false
            submission.isFullyPaidByCoupon = isFullyPaidByCoupon
            preCheckoutController.start(submission)
        }
    }

    /**
     * Receives every availability answer from calculateAvailability. Each branch logs, and only
     * success and failure change the summary's state. loadingState is reset after whichever branch
     * ran.
     */
    private inner class AvailabilityCallback : Function1<ApiResult<ApiResponse<ListingAvailability>>, Unit> {
        override fun invoke(result: ApiResult<ApiResponse<ListingAvailability>>) {
            when (result) {
                is ApiSuccess -> {
                    // May be null when the response has no result; it is still written to the
                    // summary and passed on.
                    val actionPromptData = result.data.result?.actionPromptData
                    // With no summary present, a success changes nothing except the loading reset
                    // below.
                    checkoutSummary.value?.let { prebook ->
                        logInfo("Checkout", "ListingAvailability: $prebook")
                        // A fresh EventContainer is created each time, so minDurationTrigger fires
                        // once per answer even when its content is equal to the last one.
                        val newPrebook = prebook.copy(
                            listingAvailability = actionPromptData,
                            hasPendingAvailabilityRequest = false,
                            minDurationTrigger = EventContainer.create(Unit)
                        )
                        checkoutSummary.value = newPrebook
                        // The answer is the checkout summary for these times: it prices the pay button and holds the quote.
                        onCheckoutResult(actionPromptData, null, null, false)
                    }
                }

                is ApiEmpty -> logInfo("Checkout", "Empty result")
                is ApiFailure -> {
                    logInfo("Checkout", "Failure -> $result")
                    // The summary's error (such as no availability for these times) goes to the model, whose banners show it.
                    onCheckoutResult(null, null, com.soldevex.networkutil.exceptions.ApiException(result.error), false)
                }
                is ApiError -> logInfo("Checkout", "Error -> $result")
                is ApiException -> logInfo("Checkout", "Exception -> $result")
            }
            // Runs after every branch, including empty, error and exception, so the spinner
            // started by calculateAvailability always ends.
            loadingState.value = false
        }
    }

    /**
     * Checks only when the summary has a listing id above -1 (0 passes, -1 does not), a start, and
     * a valid end. Otherwise it stops loading. When there is no summary at all, nothing changes,
     * including loadingState.
     */
    override fun calculateAvailability(processing: Boolean) {
        checkoutSummary.value?.let { prebookCheckoutModel ->
            if (prebookCheckoutModel.listingId > -1 &&
                prebookCheckoutModel.startDateTime != null &&
                prebookCheckoutModel.endDateTime.isValid()
            ) {
                logInfo("Checkout", "calculateAvailability: $prebookCheckoutModel")
                loadingState.value = true
                // A new callback is created per check; each one clears loading when its own answer
                // arrives.
                availability.check(prebookCheckoutModel, AvailabilityCallback())
            } else {
                loadingState.value = false
            }
        }
    }

    /**
     * A null model leaves the banners as they are. Four entries are recomputed together and merged
     * into the current banners.
     */
    override fun updateModelCheckoutBanners(model: PreBookCheckoutModel?) {
        if (model == null) return
        val space = listingFieldViewModel.listing.value
        // True only when the listing accepts pre-book and the start is not before
        // minimumStartDateTime. With a 10:00 minimum, a 09:45 start gives false and 10:00 gives
        // true. A missing listing or start gives false.
        val acceptsSloganPreBook =
            space?.acceptsPrebook == true && model.startDateTime?.isAtOrAfter(minimumStartDateTime) == true
        bannerMediator.value = CheckoutMessages.update(
            bannerMediator.value,
            CheckoutMessages.monthlyParkingMessageEntry(model),
            CheckoutMessages.evChargingFeeMessageEntry(model),
            CheckoutMessages.durationUpgradeMessageEntry(model),
            CheckoutMessages.noAvailabilityMessageEntry(model, acceptsSloganPreBook)
        )
    }

    /**
     * An empty or null code sets the error and leaves the summary alone. Otherwise the error is
     * cleared, the code goes onto a copy of the summary as a concession (a null summary stays
     * null), and processing is set so the change is acted on.
     */
    fun applyVoucher() {
        val input = promoCode
        val code = input.value
        val errorMessage = (errorMessageRes)
        if (code.isNullOrEmpty()) {
            errorMessage.value = R.string.this_coupon_not_valid
        } else {
            errorMessage.value = null
            val auth = UserConcession(code = code)
            checkoutSummary.value = checkoutSummary.value?.copy(parkingVoucherConcession = auth)
            setProcessing(true)
        }
    }


    /**
     * The default duration is set before the lookup so the date field already uses the form's
     * minimum. In the callback, the form model and isInitialized are set even when no listing is
     * found, and availability is calculated either way.
     */
    fun loadListing(formModel: PoaCheckoutFormModel) {
        datesFieldViewModel.defaultDuration = formModel.minDuration
        loadingState.value = true
        listingRepository.getCachedListing(formModel.listingId) { listing, _ ->
            this.formModel = formModel
            this.isInitialized = true
            logInfo("Checkout", "getCachedListing: $listing")
            listing?.let {
                listingFieldViewModel.listing.value = it
                // The checkout starts for the found listing, as the pre-book form's look-up starts it: the listing on
                // the model, the payment methods it takes and the driver's vehicles; then the stay is priced.
                checkoutSummary.value = checkoutSummary.value?.copy(listingId = it.id, isManaged = it.isManaged)
                // A listing with no excluded methods gives an empty list, which clears any
                // previous exclusions.
                setExcludedPaymentTypes(it.excludedPaymentMethods ?: emptyList())
                loadPaymentMethods(it, com.soldevex.data.manager.payment.GooglePayConfig.Status.UNKNOWN, false, false)
                // Starts the vehicle field with no vehicle or model chosen, marked as not picked
                // by the user.
                selectVehicle(null, null, true, false)
            }
            calculateAvailability(false)
        }
    }


    /**
     * The date controller members forward to the date field view model, so the screen and the
     * summary's sources share the same LiveData.
     */
    override val startState: MutableLiveData<DateFieldState>
        get() = datesFieldViewModel.startState

    override val endState: MutableLiveData<EndDateFieldState>
        get() = datesFieldViewModel.endState

    override fun showStartPicker(now: DateTime) {
        datesFieldViewModel.showStartPicker(now)
    }

    override fun setEndDateTime(newEndDateTime: CheckoutEnd) {
        datesFieldViewModel.setEndDateTime(newEndDateTime)
    }

    override fun showEndPicker(now: DateTime) {
        datesFieldViewModel.showEndPicker(now)
    }

    override fun setStartDateTime(newStartDateTime: DateTime, safeDurationMinutes: Int) {
        datesFieldViewModel.setStartDateTime(newStartDateTime, safeDurationMinutes)
    }

    override val state2: MutableLiveData<VehicleFieldState> get() {
        return vehicleFieldViewModel3.stateLiveData
    }

    /**
     * When a summary exists, the currently selected vehicle is chosen again with paymentFieldSaved
     * false. Payment plans are then updated only if a listing is loaded.
     */
    override fun setPaymentPlansVisible(visible: Boolean) {
        if (checkoutSummary.value != null) {
            val state = vehicleFieldViewModel3.stateLiveData.value
            selectVehicle(state?.selectedVehicle, paymentFieldSaved = false)
        }
        val listing = listingFieldViewModel.listing.value
        listing?.let {
            updatePaymentPlans(it, visible)
        }
    }

    /**
     * Reacts to the summary's error, if any. Code 5001 puts the date fields back to the form
     * model's start and end. Code 5032 moves the end to the error's suggested_end_time. Both cases
     * clear processing; other codes change nothing.
     */
    override fun onPaymentPlansUpdated() {
        val checkoutError: () -> ApiError? = { checkoutSummary.value?.summaryError }
        checkoutError.invoke()?.let { error ->
            if (error.code == 5001) {
                datesFieldViewModel.startState.value = datesFieldViewModel.startState.value?.copy(
                    selectedDateTime = formModel?.startDateTime
                )

                datesFieldViewModel.endState.value = datesFieldViewModel.endState.value?.copy(
                    selectedEnd = CheckoutEnd.EndDateTime(
                        formModel?.endDateTime
                    )
                )
                setProcessing(false)
            }
            if (error.code == 5032) {
                error.meta?.get("suggested_end_time")?.let { value ->
                    val suggestedEndTime = DateTime(value)
                    datesFieldViewModel.endState.value = datesFieldViewModel.endState.value?.copy(
                        selectedEnd = CheckoutEnd.EndDateTime(suggestedEndTime)
                    )
                    setProcessing(false)
                }
            }
        }
    }

    override fun selectVehicle(
        vehicle: BaseVehicle?,
        vehicleModelId: Int?,
        paymentFieldSaved: Boolean,
        isUserSelection: Boolean,
    ) {
        vehicleFieldViewModel3.selectVehicle(vehicle, vehicleModelId, paymentFieldSaved, isUserSelection)
    }

    override fun showError2() {
        vehicleFieldViewModel3.showError2()
    }

    /** The voucher code typed on the form. */
    val promoCode = MutableLiveData<String?>()

    /** What the screen lays over the form. */
    sealed class Overlay {
        /** The form model's own form, to edit the listing's timing. */
        data class Form(val formModel: PoaCheckoutFormModel) : Overlay()
    }

    /** Screen requests, each read once by the activity. */
    val overlayEvent = MutableLiveData<Overlay>()
    val registrationEvent = MutableLiveData<RegistrationConfig>()
    val registrationForResultEvent = MutableLiveData<RegistrationConfig>()
    val alertEvent = MutableLiveData<Triple<String, String, String>>()
    val concessionMembershipEvent = MutableLiveData<ConcessionMembershipData>()
    val concessionScanResultEvent = MutableLiveData<ConcessionMembershipData>()
    val concessionOverlayEvent = MutableLiveData<ConcessionMembershipData>()
    val scanCardEvent = MutableLiveData<ScanOptions>()

    /**
     * Storing the form model here lets onHeaderActionClicked and loadListing(timing) reuse it
     * after the overlay is closed.
     */
    fun showOverlay(overlay: Overlay) {
        if (overlay is Overlay.Form) this.formModel = overlay.formModel
        overlayEvent.value = overlay
    }

    /** The header's action opens the form again, for the form model the screen was given. */
    fun onHeaderActionClicked() {
        formModel?.let { showOverlay(Overlay.Form(it)) }
    }

    /**
     * The timing edited in the duration dialog replaces the form's; a part still null keeps the current one. The stay
     * runs from the picked start (now when none was picked) to the picked end, else for the picked duration, else for
     * the form's minimum stay. The form's listing is loaded the first time (the form overlay opens before it is).
     */
    fun loadListing(timing: TimingSummary) {
        timing.start?.let { datesFieldViewModel.startState.value = it }
        timing.end?.let { datesFieldViewModel.endState.value = it }
        // If no start was picked, now is used. It is applied through the one-argument
        // setStartDateTime, which passes the form's minimum duration along.
        val start = datesFieldViewModel.startState.value?.selectedDateTime ?: DateTime().also { setStartDateTime(it) }
        if (datesFieldViewModel.endState.value?.selectedEnd == null) {
            val period = (timing.duration?.selectedPickerItem as? app.picker.model.TimePeriodItem)?.timePeriod
            val minutes = formModel?.minDuration ?: payment.getMinDurationDefaultInMinutes(null)
            // Example: with no picked period, a form minimum of 60 and a start of 09:00, the end
            // becomes 10:00. A picked period of two hours would give 11:00 instead.
            setEndDateTime(CheckoutEnd.EndDateTime(period?.let { start.plus(it) } ?: start.plusMinutes(minutes)))
        }
        // The form's listing is loaded only on the first call; later timing edits reuse the
        // already loaded listing.
        if (!isInitialized) formModel?.let { loadListing(it) }
    }

    /** A scanned code is applied as a voucher; a cancelled scan (no contents) changes nothing. */
    fun onCardScanned(result: ScanIntentResult) {
        result.contents?.let { applyVoucher(it) }
    }

    /**
     * A new start with the form's minimum duration for moving the end (the default minimum when the
     * form gives none).
     */
    fun setStartDateTime(newStartDateTime: DateTime) {
        setStartDateTime(newStartDateTime, formModel?.minDuration ?: payment.getMinDurationDefaultInMinutes(null))
    }

    /**
     * The code is stored first because the no-argument applyVoucher reads promoCode. A null code
     * therefore shows the invalid-coupon error.
     */
    fun applyVoucher(code: String?) {
        promoCode.value = code
        applyVoucher()
    }

    /**
     * The pay button (run once the form is valid): the summary's submission is checked out. A tap
     * while loading, or before the summary can build a submission, does nothing.
     */
    fun onPayClicked() {
        if (loadingState.value == true) return
        // The submission is built as pay-on-arrival with the loaded listing and the chosen extras,
        // which default to an empty list. Any other submission type yields null through as?, and
        // nothing happens.
        val submission = checkoutSummary.value?.submissionModel(
            com.soldevex.feature.checkout.data.model.CheckoutType.PAY_ON_ARRIVAL,
            listingFieldViewModel.listing.value,
            false,
            extraViewModel.extras.value ?: emptyList()
        ) as? NormalCheckoutSubmission ?: return
        checkout(submission)
    }
}

/** Whether this time is [other] or later; with no [other] (no minimum set) any time is. */
private fun DateTime.isAtOrAfter(other: DateTime?): Boolean = other == null || !isBefore(other)
