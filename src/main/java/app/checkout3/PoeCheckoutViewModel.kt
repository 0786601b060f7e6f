package app.checkout3

import app.viewstate.hide
import advertising.logInfo
import app.account.BaseVehicle
import app.booking.datepicker.AnalyticsDateViewModel
import app.booking.datepicker.DateSelectionController
import app.camera3.AnalyticsTracker
import app.camera3.FeatureFlagSource
import app.checkout4.CheckoutController
import app.checkout4.CheckoutSummaryController
import app.checkout4.PostCheckoutActionsController
import app.listing.data.CheckoutAddonsEnabled
import app.listing.data.isNotLatePayOrPayAnyTime
import app.listing.suspend.ListingRepository
import app.payment.intent.UserManager
import registration.RegistrationFormStateModel
import app.requests.Request
import app.time.ZoneNowProvider
import app.viewstate.Event
import checkout.model2.CheckoutEnd
import checkout.model2.UserConcession
import checkout.model2.VehicleValidation
import checkout.model2.isFullyPaidByCoupon
import checkout.model2.toGooglePayCartPrice
import checkout.state.DateFieldState
import checkout.state.EndDateFieldState
import checkout.state.PaymentFieldState
import checkout.state.PersonalDetailsFieldState
import checkout.state.VehicleFieldState
import analytics.checkout.CheckoutAnalytics
import com.soldevex.R
import request.CheckoutModel
import request.CheckoutRequest
import request.PaymentRequest
import com.soldevex.diallingcodes.domain.DiallingCode
import com.soldevex.feature.checkout.data.manager.PreCheckoutController
import com.soldevex.feature.checkout.data.model.CheckoutSubmission
import com.soldevex.feature.checkout.data.model.CheckoutType
import com.soldevex.feature.checkout.data.model.NormalCheckoutSubmission
import com.soldevex.feature.checkout.data.model.PoeCheckoutModel
import com.soldevex.feature.checkout.data.model.ui.form.PoeCheckoutFormModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import paymentrepo.VehicleRepository
import ui.viewmodel.bindDelegateViewModels
import ui.viewmodel.unbindDelegateViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.activityresult.SwitchedCallback
import app.viewstate.showProgress
import app.viewstate.hideProgress

class PoeCheckoutViewModel(
    analytics: AnalyticsTracker,
    listingRepository: ListingRepository,
    userManager: UserManager,
    checkoutSummaryController: CheckoutSummaryController,
    checkoutController: CheckoutController,
    preCheckoutController: PreCheckoutController,
    postCheckoutActionsController: PostCheckoutActionsController,
    listingFieldViewModelImp: ListingViewModel,
    poeDatesFieldViewModelImp: AnalyticsDateViewModel,
    personalDetailsFieldViewModelImp: PersonalDetailsFieldViewModelImp,
    vehicleFieldViewModelImp: VehicleSelectViewModel,
    vehicleRepository: VehicleRepository,
    paymentFieldViewModelImp: PaymentMethodsViewModel,
    featureFlagManager: FeatureFlagSource,
    dateTimeRetriever: ZoneNowProvider
) : CheckoutViewModel<PoeCheckoutModel>(
    userManager,
    checkoutSummaryController,
    preCheckoutController,
    postCheckoutActionsController,
    listingFieldViewModelImp,
    paymentFieldViewModelImp,
    featureFlagManager,
    vehicleFieldViewModelImp
), DateSelectionController, LoginFlowView, CheckoutView {

    // region PayOnExit UI State

    sealed class ViewAction : Request() {
        data class ShowFreeParkingUntilDialog(val vehicleValidation: VehicleValidation) : ViewAction()
        object EmptyAction : ViewAction()
    }

    // endregion

    // region PayOnExit Callbacks

    sealed class AddVehicleAction : Request() {
        data class ShowAddVehicle(val countryCode: String) : AddVehicleAction()
    }

    // endregion

    private val poeVehicleFieldViewModel = vehicleFieldViewModelImp

    // Flags that CheckoutEventObserver keeps while the date dialogs and submit report back:
    // a submit under way, a valid form, and the first availability check still to come.
    var isSubmitting: Boolean = false
    var isFormValid: Boolean = false
    var isInitialised: Boolean = false
    private val analytics = analytics
    private val listingRepository = listingRepository

    // region ViewModels

    private val checkoutController = checkoutController
    val poeDatesFieldViewModel = poeDatesFieldViewModelImp
    val personalDetailsFieldViewModel = personalDetailsFieldViewModelImp
    private val vehicleRepository = vehicleRepository
    val dateTimeRetriever = dateTimeRetriever

    // endregion

    // region Live Data

    val isProcessing: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }

    // endregion

    var formModel: PoeCheckoutFormModel? = null
        private set

    /** The screen's periodic end-time refresh while it is in front (started in onResume, cancelled in onPause). */
    var pendingJob: kotlinx.coroutines.Job? = null

    // Progress is shown whenever payment or personal details report that they are processing.
    private val paymentProgressObserver = Observer<PaymentFieldState> {
        showExternalProgress(it.isProcessing)
    }

    private val detailsProgressObserver = Observer<PersonalDetailsFieldState> {
        showExternalProgress(it.isLoading)
    }
    // The vehicle and payment fields follow sign-in and Google Pay state.
    private val paymentSessionObserver = SwitchedCallback(4, this, userManager)

    init {
        loadingState.value = false

        // Guests start with both add-ons switched off
        checkoutSummary.value = PoeCheckoutModel(
            checkoutAddonsEnabled = if (userManager.session.isAuthenticated()) {
                // Authenticated users get null here rather than explicit flags.
                null
            } else {
                CheckoutAddonsEnabled(false, false)
            }
        )

        poeVehicleFieldViewModel.isPoe = true

        checkoutSummary.addSource(poeDatesFieldViewModel.startState) { startDatesState ->
            checkoutSummary.value = checkoutSummary.value?.copy(
                startDateTime = startDatesState.selectedStart,
                isLateOnlyPay = startDatesState.isLateOnly,
                isAnytimeOnlyPay = startDatesState.isAnytimeOnly
            )
            // Every start-date change triggers a new summary fetch through setProcessing(true),
            // which also shows progress while it runs.
            setProcessing(true)
        }

        checkoutSummary.addSource(poeDatesFieldViewModel.endState) { endDatesState ->
            checkoutSummary.value = checkoutSummary.value?.copy(
                endDateTime = (endDatesState.selectedEnd as? CheckoutEnd.EndDateTime)?.dateTime,
                isAnprVerified = endDatesState.isAnprVerified,
                freeParking = endDatesState.isFreeParking
            )

            // An end-date change, including the ANPR and free-parking flags, refreshes the summary
            // in the same way.
            setProcessing(true)
        }

        checkoutSummary.addSource(poeVehicleFieldViewModel.stateLiveData) { vehicleState ->
            checkoutSummary.value = checkoutSummary.value?.copy(vehicle = vehicleState.selectedVehicle)
            // A vehicle change also refetches the summary, because the guard in setProcessing
            // needs a non-null vehicle.
            setProcessing(true)
        }

        checkoutSummary.addSource(paymentFieldViewModel.paymentState) { paymentState ->
            if (!paymentState.isProcessing) {
                // This only ever hides the loading state. A payment that is still processing does
                // not switch loading on here.
                toggleLoading(paymentState.isProcessing)
            }

            // A change of payment method is copied into the summary but does not trigger a new
            // summary fetch.
            checkoutSummary.value = checkoutSummary.value?.copy(paymentMethod = paymentState.selectedPaymentMethod)
        }

        // Events from every delegate view model are forwarded into delegateEvents. The same
        // delegates are unbound in onCleared.
        bindDelegateViewModels(
            lifecycleOwner = this,
            source = listOf(
                listingFieldViewModelImp,
                poeDatesFieldViewModelImp,
                personalDetailsFieldViewModelImp,
                vehicleFieldViewModelImp,
                paymentFieldViewModelImp
            ),
            callback = CheckoutEventObserver(this, 0)
        )

        paymentFieldViewModel.paymentState.observeForever(paymentProgressObserver)
        personalDetailsFieldViewModelImp.state.observeForever(detailsProgressObserver)
        paymentFieldViewModel.paymentState.observeForever(paymentSessionObserver)
    }

    /** Shows the loading dialog while a delegate field reports work in progress, and hides it after. */
    private fun showExternalProgress(processing: Boolean) {
        if (processing) showLoading() else hide()
    }

    /** The payment field's form of the same switch. */
    private fun toggleLoading(processing: Boolean) = showExternalProgress(processing)

    fun setFormModel(formModel: PoeCheckoutFormModel) {
        this.formModel = formModel
        // Saved vehicles are only fetched when no temporary vehicle was given. The callback
        // (DispatchingFunction2 kind 1) selects the primary vehicle, else the first one; with none
        // it asks for a vehicle to be added.
        if (formModel.selectedTempVehicle == null) {
            showProgress()

            val onVehicles = app.callbacks3.DispatchingFunction2(1, this)
            vehicleRepository.fetchVehicles { vehicles: List<Vehicle>?, error: Throwable? -> onVehicles(vehicles, error) }
        }

        loadingState.value = true
        // The cached listing goes both to checkoutController, in its legacy form, and to this view
        // model. Nothing happens if the cache has no entity.
        listingRepository.getCachedListing(formModel.listingId) {
            it.entityValue?.let { listing ->
                checkoutController.updateListing(listing.asLegacyListingOld())
                updateListing(listing)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        paymentFieldViewModel.paymentState.removeObserver(paymentProgressObserver)
        personalDetailsFieldViewModel.state.removeObserver(detailsProgressObserver)
        paymentFieldViewModel.paymentState.removeObserver(paymentSessionObserver)
        // In-flight booking and summary requests are cancelled. Clearing the reference stops the
        // controller from holding a request that has already been cancelled.
        checkoutController.cancelRequests()
        checkoutSummaryController.request?.cancel()
        checkoutSummaryController.request = null

        // These sources must be detached here, since checkoutSummary was subscribed to the
        // delegates' LiveData in init.
        checkoutSummary.run {
            removeSource(poeDatesFieldViewModel.startState)
            removeSource(poeDatesFieldViewModel.endState)
            removeSource(personalDetailsFieldViewModel.state)
            removeSource(poeVehicleFieldViewModel.stateLiveData)
            removeSource(paymentFieldViewModel.paymentState)
        }

        unbindDelegateViewModels(
            this,
            listOf(
                listingViewModelRef,
                poeDatesFieldViewModel,
                personalDetailsFieldViewModel,
                vehicleFieldViewModel,
                paymentFieldViewModel,
            )
        )
    }

    fun refreshSelection(forceSelectFirst: Boolean) {
        // The current vehicle is re-selected with free quotes off before the listing is reloaded.
        if (checkoutSummary.value != null) {
            val vehicle = poeVehicleFieldViewModel.stateLiveData.value?.selectedVehicle
            selectVehicle(vehicle, freeQuotes = false)
        }

        listingViewModelRef.listing.value?.let {
            onListingLoaded(it, forceSelectFirst)
        }
    }

    /** The registration screen's result: a completed registration (true) loads the checkout again as the new user. */
    fun onRegistrationResult(result: Boolean?) {
        if (result == true) reload(false)
    }

    /**
     * A guest was registered from the Google Pay data of [data]: now signed in, the user goes on to
     * pay with Google Pay (the request goes out again, and a signed-in user's Google Pay data is
     * exchanged for a payment token at once).
     */
    @Suppress("UNUSED_PARAMETER")
    fun onGooglePayUserRegistered(data: com.soldevex.data.model.domain.soldevex.GooglePayPaymentMethodData) = onPaymentRequired()

    // region User Interactions

    fun proceedToCheckout(checkoutData: NormalCheckoutSubmission) {
        // The payment CTA click is tracked first. A user without an authenticated session counts
        // as a guest checkout.
        CheckoutAnalytics.trackPaymentCtaClicked(
            analytics = analytics,
            paymentMethod = checkoutData.paymentMethod,
            checkoutType = CheckoutType.PAY_ON_EXIT,
            listingId = checkoutData.listing.id,
            guestCheckout = !userManager.session.isAuthenticated()
        )

        showProgress()
        viewModelScope.launch {
            // The flag is set inside the coroutine, just before pre-checkout starts. If there is
            // no summary or price yet, it falls back to false.
            checkoutData.isFullyPaidByCoupon = checkoutSummary.value
                ?.summaryData
                ?.price
                ?.isFullyPaidByCoupon()
                ?: false

            preCheckoutController.start(checkoutData = checkoutData)
        }
    }

    override fun onCheckoutResult(
        checkoutSubmission: CheckoutModel,
        checkoutRequest: PaymentRequest?,
        guestCheckout: Boolean
    ) {
        // If no payment request is passed in, checkoutSubmission must be a
        // NormalCheckoutSubmission, or the cast throws.
        val request = when {
            checkoutRequest == null -> CheckoutRequest.create(
                (checkoutSubmission as NormalCheckoutSubmission).quoteId,
                false,
                paymentMethod = checkoutSubmission.paymentMethod,
                googlePayMethod = checkoutSubmission.googlePayMethod,
                additionalCheckoutFields = checkoutSubmission.additionalCheckoutFields,
                payPalPaymentProvider = checkoutSubmission.listing.paymentProvider?.name
            )

            else -> checkoutRequest as CheckoutRequest
        }

        showProgress()
        checkoutController.makeBooking(
            checkoutData = checkoutSubmission as CheckoutSubmission,
            checkoutRequest = request,
            scope = viewModelScope,
            onThreeDsChallenge = ::startThreeDSChallenge,
            guestCheckout = guestCheckout,
            onResult = { booking, reference ->
                bookingState.value = booking
                viewModelScope.launch {
                    (checkoutSubmission as CheckoutSubmission).run {
                        // Post-checkout actions are built in a new coroutine on viewModelScope
                        // once makeBooking reports a booking.
                        postCheckoutActionsController.buildPostCheckoutActions(
                            checkoutType = checkoutType,
                            booking = booking,
                            isNewUser = isNewUserRegisteredAtCheckout,
                            bookingAdditionalInfo = reference,
                            hideSetDriverDetails = isProcessing.value ?: false
                        )
                    }
                }
            },
            onFailure = { hideLoading(); handleError(it) }
        )
    }

    // endregion

    // region User Input

    fun applyCoupon() {
        var currentValue = checkoutSummary.value
        val couponCode = promoCode.value

        // A null or empty code shows a validation error and skips the summary fetch.
        if (couponCode.isNullOrEmpty()) {
            errorMessageRes.value = R.string.pdp_pay_validation
        } else {
            errorMessageRes.value = null

            currentValue = checkoutSummary.value
            checkoutSummary.value = currentValue?.copy(
                userConcession = UserConcession(couponCode = promoCode.value ?: "")
            )

            setProcessing(true)
        }
    }

    /**
     * Moves the end time to the current time once a minute, for as long as the calling job runs
     * (the screen starts it on resume and cancels it on pause).
     */
    suspend fun refreshEndDateTimePeriodically() {
        while (true) {
            kotlinx.coroutines.delay(60_000L)
            refreshEndDateTime()
        }
    }

    fun refreshEndDateTime() {
        val listing = listingViewModelRef.listing.value
        if (listing != null && listing.isNotLatePayOrPayAnyTime) {
            with(poeDatesFieldViewModel) {
                // An ANPR-verified end time is left untouched. Only an end that is already set as
                // an EndDateTime gets moved to the listing's current time.
                if (endState.value?.isAnprVerified != true) {
                    with(endState) {
                        (value?.selectedEnd as? CheckoutEnd.EndDateTime)?.dateTime?.let {
                            val dateTime =
                                dateTimeRetriever.now(listing = listingViewModelRef.listing.value).withSecondOfMinute(0).withMillisOfSecond(0)
                            value = value?.copy(
                                selectedEnd = CheckoutEnd.EndDateTime(dateTime)
                            )

                            // Passing false refreshes the price without showing the progress
                            // overlay.
                            calculateAvailability(requestGooglePay = false)
                        }
                    }
                }
            }
        }
    }

    override fun calculateAvailability(requestGooglePay: Boolean) {
        checkoutSummary.value?.run {
            val startAndEndDateAreSet = this.startDateTime != null && this.endDateTime != null
            val startAndEndDateAreNotSet = this.startDateTime == null && this.endDateTime == null

            // A summary is only fetched once a listing id is set (-1 or below counts as unset), a
            // vehicle is chosen, and the start and end dates are either both set or both empty. A
            // half-filled date range is never sent. If checkoutSummary has no value, nothing
            // happens at all, and the loading state is left as it was.
            if (this.listingId > -1  && this.vehicle != null
                && (startAndEndDateAreSet || startAndEndDateAreNotSet)
            ) {
                logInfo("Checkout", "calculateAvailability: $this")

                loadingState.value = true

                if (requestGooglePay) {
                    showProgress()
                }

                // Loading and progress are cleared whether or not the call succeeds. Only a
                // success replaces summaryData, so after a failure the previous price is still
                // shown.
                checkoutSummaryController.fetchSummary(this, CheckoutDataLoadHandler(this@PoeCheckoutViewModel))
            } else {
                // The request is incomplete, so the spinners are cleared in case an earlier call
                // left them showing.
                loadingState.value = false
                hide()
            }
        }
    }

    // endregion

    // region CheckoutView

    override fun onResult(result: Any) {
        // Each CheckoutView callback is passed straight to the personal details delegate.
        personalDetailsFieldViewModel.onResult(result)
    }

    override fun onRetry() {
        personalDetailsFieldViewModel.onRetry()
    }

    override fun onDismiss() {
        personalDetailsFieldViewModel.onDismiss()
    }

    override fun showError() {
        personalDetailsFieldViewModel.showError()
    }

    override fun hideProgress() {
        personalDetailsFieldViewModel.hideProgress()
    }

    override fun showError2() {
        poeVehicleFieldViewModel.showError2()
    }

    /**
     * These getters return the delegate's own LiveData on every read. Writes go directly to the
     * registration form.
     */
    override val formErrors: MutableLiveData<RegistrationFormStateModel>
        get() = personalDetailsFieldViewModel.registrationFormViewModel.formErrors

    override val submitEnabled: MutableLiveData<Boolean>
        get() = personalDetailsFieldViewModel.registrationFormViewModel.submitEnabled

    override val uiState: MutableLiveData<PersonalDetailsFieldState>
        get() = personalDetailsFieldViewModel.state

    override val eventTracker: AnalyticsTracker
        get() = personalDetailsFieldViewModel.analytics

    override val firstName: MutableLiveData<String?>
        get() = personalDetailsFieldViewModel.registrationFormViewModel.firstName

    override val lastName: MutableLiveData<String?>
        get() = personalDetailsFieldViewModel.registrationFormViewModel.lastName

    override val postcode: MutableLiveData<String?>
        get() = personalDetailsFieldViewModel.registrationFormViewModel.postcode

    override val email: MutableLiveData<String?>
        get() = personalDetailsFieldViewModel.registrationFormViewModel.email

    override val phoneNumber: MutableLiveData<String?>
        get() = personalDetailsFieldViewModel.registrationFormViewModel.phoneNumber
        
    override val diallingCodes: LiveData<List<DiallingCode>>
        get() = personalDetailsFieldViewModel.registrationFormViewModel.diallingCodes

    override val diallingCodeIndex: MutableLiveData<Int>
        get() = personalDetailsFieldViewModel.registrationFormViewModel.diallingCodeIndex

    override val selectedDiallingCode: MutableLiveData<DiallingCode>
        get() = personalDetailsFieldViewModel.registrationFormViewModel.selectedDiallingCode

    override fun onPaymentRequired() {
        checkoutSummary.value?.run {
            // The Google Pay sheet is only requested when the price converts to a cart price and
            // the listing is loaded. A null list of excluded methods is sent as empty.
            summaryData?.price?.toGooglePayCartPrice()?.let {
                val listing = listingViewModelRef.listing.value
                if (listing != null) {
                    val excludedPaymentMethods = listing.excludedPaymentMethods ?: emptyList()
                    delegateEvents.value = Event(
                        ViewEffect.RequestGooglePay(
                            price = it,
                            excludedPaymentTypes = excludedPaymentMethods
                        )
                    )
                }
            }
        }
    }

    // endregion

    // region DateSelectionController

    override fun showStartPicker(now: DateTime) {
        poeDatesFieldViewModel.showStartPicker(now)
    }

    override fun setStartDateTime(newStartDateTime: DateTime, availableType: Int) {
        poeDatesFieldViewModel.setStartDateTime(newStartDateTime, availableType)
    }

    override fun showEndPicker(now: DateTime) {
        poeDatesFieldViewModel.showEndPicker(now)
    }

    override fun setEndDateTime(newEndDateTime: CheckoutEnd) {
        poeDatesFieldViewModel.setEndDateTime(newEndDateTime)
    }

    /**
     * This is the same LiveData watched in init, so writing to it triggers a summary refetch.
     */
    override val startState: MutableLiveData<DateFieldState>
        get() = poeDatesFieldViewModel.startState

    override val endState: MutableLiveData<EndDateFieldState>
        get() = poeDatesFieldViewModel.endState

    // endregion

    // region Vehicle field callbacks

    override val state2: MutableLiveData<VehicleFieldState>
        get() = poeVehicleFieldViewModel.stateLiveData

    override fun selectVehicle(
        vehicle: BaseVehicle?,
        requestId: Int?,
        freeQuotes: Boolean,
        keepTier: Boolean
    ) = poeVehicleFieldViewModel.selectVehicle(vehicle, requestId, freeQuotes, keepTier)

    override fun onVehicleAdded(vehicle: Vehicle) {
        // An equal vehicle is skipped so that checkoutSummary is not emitted again for no change.
        if (vehicle != checkoutSummary.value?.vehicle) {
            checkoutSummary.value = checkoutSummary.value?.copy(vehicle = vehicle)
        }
    }

    // endregion

    /** Whether the fast-track flow is on; a dismissal with nothing left to do turns it off. */
    var fastTrackEnabled: Boolean = false
        private set

    fun setFastTrack(enabled: Boolean) {
        fastTrackEnabled = enabled
    }

    /** Where the pay-on-exit screen is sent. */
    sealed class Navigation : app.requests.Request() {
        /** The summary could not be worked out (code 8002): the summary error screen. */
        object ShowSummaryError : Navigation()
    }

    // region Screen state and actions (what the pay-on-exit screen reads)

    /** The coupon code the user typed into the voucher field. */
    val promoCode = MutableLiveData<String?>()

    /** The rows of the price breakdown, from the latest summary (empty until one is priced). */
    val priceBreakdown: LiveData<List<checkout.model2.BreakdownItem>> =
        androidx.lifecycle.MediatorLiveData<List<checkout.model2.BreakdownItem>>().apply {
            addSource(checkoutSummary) { summary -> value = summary?.summaryData?.price?.breakdown.orEmpty() }
        }

    /** Whether the user asked to set up auto-pay for this car park; the post-checkout steps offer it. */
    val autoPayEnabled = MutableLiveData(false)

    /** Asks the screen to reload the listing and the session (e.g. after the SMS preferences changed). */
    val refreshEvent = MutableLiveData<Unit>()

    /** Asks the screen to open the SMS preferences. */
    val smsPreferencesRequest = MutableLiveData<app.activityresult.SmsPreferencesInput>()

    /** Whether a summary load has been handled since the screen opened. */
    var hasHandledFirstSummary = false

    /** Asks the screen to close the keyboard (a registration came back). */
    val keyboardDismiss = KeyboardDismissSignal()

    /** The 3DS challenge a booking is waiting for; the screen resubmits once it has been passed. */
    val submissionHandler: CheckoutViewModel<PoeCheckoutModel> get() = this

    /** What the pay-on-exit screen shows besides the fields. */
    sealed class ScreenAction : Request() {
        /** The info sheet of a price breakdown row. */
        data class ShowBreakdownInfo(val key: String) : ScreenAction()
        /** The auto-pay explanation. */
        object ShowAutoPayInfo : ScreenAction()
    }

    fun setAutoPayEnabled(enabled: Boolean) {
        autoPayEnabled.value = enabled
    }

    fun onAutoPayInfoClicked() {
        delegateEvents.value = Event(ScreenAction.ShowAutoPayInfo)
    }

    fun onBreakdownInfoClicked(key: String) {
        delegateEvents.value = Event(ScreenAction.ShowBreakdownInfo(key))
    }

    /**
     * A breakdown row's switch (an SMS add-on): the add-on is flipped from what the current summary
     * shows and the price is worked out again.
     */
    fun onBreakdownActionClicked(key: String) {
        val summary = checkoutSummary.value ?: return
        val breakdown = summary.summaryData?.price?.breakdown
        val isOn = breakdown?.let { toggleEnabled(key, it) } ?: return
        checkoutSummary.value = summary.copy(addOns = buildSmsFees(breakdown, !isOn, key))
        setProcessing(true)
    }

    /** The voucher field's scan button: the coupon typed so far is applied. */
    fun checkVouchersChecked() = applyCoupon()

    /** Shows the personal-details form's errors (the pay button was pressed with the form incomplete). */
    fun validatePersonalDetails() {
        personalDetailsFieldViewModel.showError()
    }

    /** Reloads what the checkout shows: the listing (first load selects the first vehicle) and the price. */
    fun refreshListingAndSession(isFirstLoad: Boolean) {
        refreshSelection(forceSelectFirst = isFirstLoad)
    }

    /** The 3DS challenge was passed: the booking is submitted again with the challenge's request. */
    fun submit() {
        val challenge = submissionState.value ?: return
        submitCheckout(challenge.checkoutSubmission, challenge.request, false)
    }

    /** The vehicle field changed: the summary takes the chosen vehicle (its own observer prices it). */
    fun onVehicleChanged(state: VehicleFieldState) {
        val vehicle = state.selectedVehicle
        if (vehicle != checkoutSummary.value?.vehicle) {
            checkoutSummary.value = checkoutSummary.value?.copy(vehicle = vehicle)
        }
    }

    /** With payment methods active and none chosen, the payment field opens to choose one. */
    fun selectPaymentMethodIfEmpty(active: Set<Outcome>?) {
        if (!active.isNullOrEmpty() && paymentState.value?.selectedPaymentMethod == null) {
            onPaymentMethodClicked()
        }
    }

    /** The cached listing arrived: the listing field shows it and the checkout is priced for it. */
    fun updateListing(listing: com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing) {
        listingViewModelRef.listing.value = listing
        checkoutSummary.value = checkoutSummary.value?.copy(listingId = listing.id, isManaged = listing.isManaged)
        onListingLoaded(listing, forceSelectFirst = false)
    }

    /**
     * Applies a loaded listing: its pay-later terms go to the start field, its excluded payment
     * types to the payment field, and the payment methods are looked up again.
     */
    fun onListingLoaded(listing: com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing, forceSelectFirst: Boolean) {
        poeDatesFieldViewModel.startState.value = poeDatesFieldViewModel.startState.value?.copy(
            isLateOnly = listing.acceptsLatePay,
            isAnytimeOnly = listing.acceptsPayAnytime
        )
        setExcludedPaymentTypes(excludedPaymentTypesFor(listing, false, false))
        requestGooglePay(listing, forceSelectFirst)
    }

    // endregion
}
