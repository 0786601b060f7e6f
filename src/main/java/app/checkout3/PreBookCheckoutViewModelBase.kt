/*
 * Runs a pre-book checkout screen by joining the listing, dates, personal-details, vehicle and
 * payment field view models into one shared checkout summary, then pricing and submitting it.
 * loadFormModel asks the repository for the cached listing. Date, extra-period and vehicle changes
 * flow into checkoutSummary, and calculateAvailability sends that summary to the summary
 * controller. updateModelCheckoutBanners turns a priced summary into the blocked flag and banners.
 * checkout validates the summary and starts the pre-checkout controller, whose answer arrives in
 * onCheckoutResult and leads to makeBooking and the post-checkout actions. Once onCleared sets
 * isCleared, loading a form, calculating and handling checkout results all stop early.
 */
package app.checkout3

import analytics.AnalyticsProvider
import analytics.checkout.trackPaymentCtaClicked
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.BaseVehicle
import app.booking.datepicker.DateRangeViewModel
import app.booking.datepicker.DateSelectionController
import app.camera3.AnalyticsTracker
import app.camera3.FeatureFlagKey
import app.camera3.FeatureFlagSource
import app.analytics4.Ampli
import checkout.model2.CheckoutEnd
import checkout.model2.isFullyPaidByCoupon
import checkout.model2.isValid
import checkout.state.durationUpgradeMessageEntry
import checkout.state.evChargingFeeMessageEntry
import checkout.state.monthlyParkingMessageEntry
import checkout.state.update
import checkout.state.listingDisclaimerMessageEntry
import checkout.state.noAvailabilityMessageEntry
import app.checkout4.CheckoutController
import app.checkout4.CheckoutSummaryController
import app.checkout4.PostCheckoutActionsController
import app.checkout5.PreBookCheckoutFormModel
import app.listing.suspend.ListingRepository
import app.callbacks.SwitchLambda
import app.payment.intent.UserManager
import app.preferences.DeviceInfoProvider
import app.activityresult.TaggedFunction1
import app.ui.dispatch.HolidayExtraViewModel
import app.viewstate.Event
import app.viewstate.hide
import app.viewstate.showLoader
import advertising.logInfo
import analytics.checkout.sendCheckoutEvent
import request.CheckoutModel
import request.CheckoutRequest
import request.PaymentRequest
import com.soldevex.feature.checkout.data.manager.PreCheckoutController
import com.soldevex.feature.checkout.data.model.CheckoutItem
import com.soldevex.feature.checkout.data.model.CheckoutSubmission
import com.soldevex.feature.checkout.data.model.CheckoutType
import com.soldevex.feature.checkout.data.model.MultiBookCheckoutDate
import com.soldevex.feature.checkout.data.model.NormalCheckoutSubmission
import com.soldevex.feature.checkout.data.model.PreBookCheckoutModel
import com.soldevex.feature.checkout.data.model.addAdditionalTimesSource
import com.soldevex.feature.checkout.data.model.addEndDateSource
import com.soldevex.feature.checkout.data.model.addStartDateSource
import com.soldevex.feature.checkout.data.model.addVehicleSource
import com.soldevex.feature.checkout.data.model.submissionModel
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.searchparking.data.model.defaultEndDateBaseOnStartDate
import com.soldevex.feature.searchparking.data.model.defaultStartDate
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.networkutil.exceptions.ApiException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Duration
import ui.viewmodel.bindDelegateViewModels
import ui.viewmodel.unbindDelegateViewModels

/**
 * The constructor passes most delegates and controllers to the base class, and keeps
 * listingRepository, checkoutController and deviceData as public properties.
 */
abstract class PreBookCheckoutViewModelBase(
    analytics: AnalyticsTracker,
    ampli: Ampli,
    val listingRepository: ListingRepository,
    userManager: UserManager,
    checkoutSummaryController: CheckoutSummaryController,
    val checkoutController: CheckoutController,
    preCheckoutController: PreCheckoutController,
    postCheckoutActionsController: PostCheckoutActionsController,
    listingFieldViewModelImp: ListingViewModel,
    datesFieldViewModelImp: DateRangeViewModel,
    personalDetailsFieldViewModelImp: PersonalDetailsFieldViewModelImp,
    vehicleFieldViewModelImp: VehicleSelectViewModel,
    paymentFieldViewModelImp: PaymentMethodsViewModel,
    featureFlagManager: FeatureFlagSource,
    val deviceData: DeviceInfoProvider,
    extraViewModelImpl: HolidayExtraViewModel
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
), DateSelectionController, CheckoutView {

    /**
     * Set by loadFormModel; onPaymentPlansUpdated restores the dates from it after summary error
     * 5001, and getEventName reads its event.
     */
    var formModel: PreBookCheckoutFormModel? = null
    var isBusy = false
    var isRefreshing = false
    /**
     * Set only in onCleared; after that loadFormModel, onCheckoutResult and calculateAvailability
     * return at once.
     */
    var isCleared = false
    /**
     * Reset to null at the start of every calculateAvailability; priceExpiresAt returns it
     * unchanged.
     */
    var calculationTime: DateTime? = null
    var isCheckoutFlowActive = false
    /**
     * Passed into submissionModel; when the built submission is a voice one, checkout logs an
     * extra analytics event.
     */
    var isVoiceCheckout = false

    /**
     * The same instance as the constructor's vehicle delegate; vehicle state, selection and field
     * errors all go through it.
     */
    val vehicleFieldViewModel5 = vehicleFieldViewModelImp
    /**
     * Reads through to the delegate's live data on each access; state below returns the same
     * object.
     */
    override val state2: MutableLiveData<checkout.state.VehicleFieldState> get() = vehicleFieldViewModel5.stateLiveData
    val datesFieldViewModel = datesFieldViewModelImp

    val totalPrice = MutableLiveData<Double>()

    /**
     * Defaults to PARK_ONLY; checkout passes it both to the submission builder and to the payment
     * CTA tracking.
     */
    var checkoutType: CheckoutType = CheckoutType.PARK_ONLY

    /** Whether the booking is paid with the corporate method selected in the payment field. */
    val useCorporateAccount: Boolean
        get() = payment.isCorporatePaymentMethod(paymentFieldViewModel.paymentState.value?.selectedPaymentMethod)

    val isCheckoutBlocked = MutableLiveData(false)
    /**
     * The same object as isCheckoutBlocked, so bannerMediator sees every change that
     * updateModelCheckoutBanners makes.
     */
    val checkoutBlockedLiveData: MutableLiveData<Boolean> = isCheckoutBlocked

    /**
     * Holds the second part of the monthly parking entry and is refreshed each time a non-blocking
     * summary updates the banners.
     */
    val monthlyParkingMessage = MutableLiveData<CheckoutItem.MonthlyParking?>(null)
    val monthlyParkingMessageLiveData: MutableLiveData<CheckoutItem.MonthlyParking?> = monthlyParkingMessage

    /**
     * Created without a value, so the copy calls in onMonthlyPaymentPlanResult and
     * onPaymentPlansUpdatedWith leave it null until some other code sets it.
     */
    val monthlyPaymentPlanState = MutableLiveData<AbstractCheckoutViewModel.MonthlyPaymentPlanState>()

    var isCalculationPending = true

    /**
     * The flag is read once, at construction, with a default of true; hasPriceExpiry reports it.
     */
    val isRecheckAvailabilityEnabled: Boolean = featureFlagManager.getFlag(
        FeatureFlagKey(
            key = "prebook_checkout_availability_recheck",
            defaultValue = true
        )
    )

    /**
     * calculateAvailability sets this back to null; only a non-null model put here starts a
     * calculation through availabilityFlow.
     */
    val calculationRequests = MutableStateFlow<PreBookCheckoutModel?>(null)

    /**
     * Each value is re-emitted as it comes, and a non-null one calls calculateAvailability(false),
     * which sets calculationRequests back to null. Because it starts eagerly in viewModelScope, it
     * collects from construction until the scope ends.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val availabilityFlow: StateFlow<PreBookCheckoutModel?> = calculationRequests
        .flatMapLatest { model ->
            flowOf(model)
        }
        .onEach { model ->
            if (model != null) calculateAvailability(false)
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    var isFirstRun = true

    /**
     * Extra periods for a multibook checkout; they feed both the checkout summary and
     * canAddMultibook.
     */
    val additionalTimes: MutableLiveData<List<MultiBookCheckoutDate>>
    val isMultibookEnabled: Boolean
    val canAddMultibook: MediatorLiveData<Boolean>

    /**
     * Both observers are registered with observeForever in init and removed in onCleared, so they
     * are kept as fields in order to remove the same instances.
     */
    private val paymentStateObserver = SwitchLambda(7, this, userManager)
    private val detailsStateObserver = TaggedFunction1(3, this, userManager)

    init {
        // Shared by all five delegates through bindDelegateViewModels below.
        val stateObserver = CheckoutStateObserver(this)

        // Assigned before canAddMultibook and addAdditionalTimesSource read it below.
        additionalTimes = MutableLiveData<List<MultiBookCheckoutDate>>(ArrayList())

        // The flag is read once, with a default of false; updateMultibookAvailability needs it to
        // be true.
        isMultibookEnabled = featureFlagManager.getFlag(
            FeatureFlagKey(
                key = "enable_multibook",
                defaultValue = false
            )
        )

        // A listing change recomputes the value through updateMultibookAvailability; changes to
        // additionalTimes go to the dispatcher tagged 15.
        canAddMultibook = MediatorLiveData<Boolean>().apply {
            addSource(listingFieldViewModel.listing) { listing -> updateMultibookAvailability(listing) }
            addSource(additionalTimes, app.callbacks.CallbackDispatcher(15, this@PreBookCheckoutViewModelBase)::invoke)
        }

        // These sources rebuild checkoutSummary from the date, extra-period and vehicle state;
        // onCleared removes the start, end and vehicle sources again.
        addStartDateSource(checkoutSummary, datesFieldViewModelImp.startState)
        addEndDateSource(checkoutSummary, datesFieldViewModelImp.endState)
        addAdditionalTimesSource(checkoutSummary, additionalTimes)
        addVehicleSource(checkoutSummary, vehicleFieldViewModelImp.stateLiveData, loadingState)

        // All five delegates are bound to this view model with the shared observer; onCleared
        // unbinds the dates and vehicle delegates.
        bindDelegateViewModels(
            this, listOf(
                listingFieldViewModelImp,
                datesFieldViewModelImp,
                personalDetailsFieldViewModelImp,
                vehicleFieldViewModelImp,
                paymentFieldViewModelImp
            ), stateObserver, location = 2
        )

        // observeForever needs no lifecycle owner, so both observers stay active until onCleared
        // removes them.
        paymentFieldViewModel.paymentState.observeForever(paymentStateObserver)
        personalDetailsFieldViewModel.detailsState.observeForever(detailsStateObserver)

        // A listing change refreshes the disclaimer banner, and a blocked-state change shows or
        // hides the no-availability banner.
        bannerMediator.addSource(listingFieldViewModel.listing, ::updateListingCheckoutBanner)
        bannerMediator.addSource(checkoutBlockedLiveData, ::updateListingAvailability)
    }

    override fun showStartPicker(now: DateTime) {
        datesFieldViewModel.showStartPicker(now)
    }

    /** The date selector's change button: opens the start picker from the current time. */
    fun onChangeDateClicked() = showStartPicker(DateTime())

    override val endState
        get() = datesFieldViewModel.endState

    /**
     * If a summary exists, the current vehicle is applied again without forcing. The visibility
     * then goes to onPaymentPlansUpdatedWith, but only when a listing is loaded.
     */
    override fun setPaymentPlansVisible(hasPaymentPlans: Boolean) {
        if (checkoutSummary.value != null) {
            selectVehicle(
                vehicleFieldViewModel5.stateLiveData.value?.selectedVehicle,
                forced = false
            )
        }
        listingFieldViewModel.listing.value?.let { listing ->
            onPaymentPlansUpdatedWith(listing, hasPaymentPlans)
        }
    }

    /**
     * The payment-plan screen's answer: the months of the chosen plan (-1 when none was chosen).
     * A chosen plan becomes the selected plan and the model's pay period, and prices are
     * recalculated.
     */
    fun onMonthlyPaymentPlanResult(months: Int) {
        if (months == -1) return
        val planState = monthlyPaymentPlanState.value
        // If no pay period has that number of months, selectedPlan becomes null; a null plan state
        // stays null.
        monthlyPaymentPlanState.value = planState?.copy(selectedPlan = planState.payPeriods.firstOrNull { it.months == months })
        // The summary carries the months as its pay period, so the recalculation below prices the
        // chosen plan.
        checkoutSummary.value = checkoutSummary.value?.copy(monthlyPayPeriod = months)
        calculateAvailability(false)
    }

    /** Prices carry an expiry when the availability recheck is on; priceExpiresAt is the next recheck. */
    val hasPriceExpiry: Boolean get() = isRecheckAvailabilityEnabled
    val priceExpiresAt: DateTime? get() = calculationTime

    /** Recalculates the prices (on return to the screen after they expired). */
    fun refreshPrices() = calculateAvailability(false)

    /**
     * Acts only when the current summary carries error 5001. The start and end in the dates field
     * are then reset to the form model's values, falling back to an empty EndDateTime for the end,
     * and prices are recalculated.
     */
    override fun onPaymentPlansUpdated() {
        val availability = checkoutSummary.value
        if (availability != null) {
            val checkoutError = availability.summaryError
            if (checkoutError?.code == 5001) {
                datesFieldViewModel.startState.value =
                    datesFieldViewModel.startState.value?.copy(
                        selectedDateTime = formModel?.startDateTime,
                    )

                datesFieldViewModel.endState.value =
                    datesFieldViewModel.endState.value?.copy(
                        selectedEnd = formModel?.endDateTime ?: CheckoutEnd.EndDateTime())

                calculateAvailability(false)
            }
        }
    }

    override fun showError2() {
        vehicleFieldViewModel5.showError2()
    }

    override fun updateModelCheckoutBanners(calculateAvailability: PreBookCheckoutModel?) {
        // A null model leaves both the blocked flag and the banners as they were.
        if (calculateAvailability == null) return
        // Summary errors 5001 and 7003 block the checkout
        if (calculateAvailability.summaryError?.code == 5001 || calculateAvailability.summaryError?.code == 7003) {
            // The early return means monthlyParkingMessage and the banners keep their previous
            // values while the checkout is blocked.
            isCheckoutBlocked.value = true
            return
        }
        isCheckoutBlocked.value = false
        monthlyParkingMessage.value = monthlyParkingMessageEntry(calculateAvailability).second
        // update merges the monthly parking, EV charging fee and duration upgrade entries into the
        // current banner value.
        bannerMediator.value = update(
            bannerMediator.value,
            monthlyParkingMessageEntry(calculateAvailability),
            evChargingFeeMessageEntry(calculateAvailability),
            durationUpgradeMessageEntry(calculateAvailability)
        )
    }

    /**
     * Returns true only when a submission is handed to the pre-checkout controller. A summary
     * error leads to an error message and a retry path. With no submission and no error, the
     * invalid vehicle and payment fields are marked instead.
     */
    fun checkout(): Boolean {
        // A checkout already in progress makes the call return false, with no other effect.
        if (loadingState.value == true) return false
        val submission = checkoutSummary.value?.let {
            it.submissionModel(
                checkoutType,
                listingFieldViewModel.listing.value,
                isVoiceCheckout,
                extraViewModel.extras.value ?: emptyList()
            )
        }
        val checkoutError = checkoutSummary.value?.summaryError
        // Cleared on every attempt; only the invalid-fields path below fills it again.
        activeMethods.value = emptySet()
        if (submission != null && checkoutError == null) {
            val paymentMethod = submission.paymentMethod
            // The last argument is true when the session is not authenticated.
            trackPaymentCtaClicked(
                analytics,
                paymentMethod,
                checkoutType,
                submission.listing.id,
                !userManager.session.isAuthenticated
            )
            if (submission.isVoice) {
                // Voice submissions log one more event that carries the listing id.
                analytics.logEvent(
                    2132083822,
                    mapOf("item_id" to submission.listing.id),
                    AnalyticsProvider.FIREBASE
                )
            }

            // loadingState is set here only when processingCheckout is true, but the loader is
            // shown either way.
            if (processingCheckout) {
                loadingState.value = true
            }
            showLoader(this, 7)
            viewModelScope.launch {
                val controller = preCheckoutController
                // Worked out from the current summary price just before the start call; it is
                // false when the summary has no price.
                submission.isFullyPaidByCoupon =
                    checkoutSummary.value?.summaryData?.price?.let { isFullyPaidByCoupon(it) } == true
                controller.start(submission)
            }
            return true
        } else if (checkoutError != null) {
            stopLoading()
            showMessageOnce(2132085576)
            val error = ApiException(checkoutError)
            // The summary controller handles the error, and the lambda it gets recalculates the
            // availability.
            checkoutSummaryController.handleSummaryError(this, error) { calculateAvailability(false) }
            return false
        }
        // A missing vehicle state or payment state counts as invalid.
        val isValidVehicleState =
            vehicleFieldViewModel5.stateLiveData.value?.isValid(vehicleFieldViewModel5.trackEvents) ?: false
        val isPaymentValid = paymentFieldViewModel.paymentState.value?.isValid() ?: false
        // Each invalid field adds one Outcome: Outcome.Cancelled for the vehicle and
        // Outcome.Completed for payment. When both fields are invalid, activeMethods holds both.
        val requiredMethods = mutableSetOf<Outcome>()
        if (!isValidVehicleState) {
            vehicleFieldViewModel5.stateLiveData.value = vehicleFieldViewModel5.stateLiveData.value?.copy(
                error = true
            )
            requiredMethods.add(Outcome.Cancelled)
        }
        if (!isPaymentValid) {
            paymentFieldViewModel.paymentState.value = paymentFieldViewModel.paymentState.value?.copy(error = true)
            requiredMethods.add(Outcome.Completed)
        }
        activeMethods.value = requiredMethods
        stopLoading()
        showMessageOnce(2132085577)
        return false
    }

    /**
     * Both clears the loading flag and hides the loader shown through showLoader.
     */
    fun stopLoading() {
        loadingState.value = false
        hide(this)
    }

    /**
     * Missing dates fall back to defaults, and any end that is not an EndDateTime, such as a
     * monthly one, falls back to a default based on the start. standardHours truncates, so a start
     * at 10:00 and an end at 13:30 give 3.
     */
    fun getSelectedDurationHours(): Int {
        val startDate = datesFieldViewModel.startState.value?.selectedDateTime ?: defaultStartDate()
        val endDate = (datesFieldViewModel.endState.value?.selectedEnd as? CheckoutEnd.EndDateTime)?.dateTime ?: defaultEndDateBaseOnStartDate(startDate)
        return Duration(startDate, endDate).standardHours.toInt()
    }

    /**
     * Does nothing while loading. A summary start that is already past is moved to now, in both
     * the dates field and the summary, and prices are recalculated whether or not the start moved.
     */
    fun refreshStartTimeIfNeeded() {
        if (loadingState.value == true) return
        val hasPastStart = checkoutSummary.value?.startDateTime?.isBeforeNow == true
        if (hasPastStart) {
            val refreshedStart = DateTime()
            datesFieldViewModel.startState.value =
                datesFieldViewModel.startState.value?.copy(
                    selectedDateTime = refreshedStart
                )
            checkoutSummary.value =
                checkoutSummary.value?.copy(startDateTime = refreshedStart)
        }
        calculateAvailability(false)
    }

    fun resetDatesFieldState() {
        // Posting NoChangeEvent resets the dates delegate's pending selection event.
        datesFieldViewModel.delegateEvents.value =
            Event(DateSelectionController.SelectionEvent.NoChangeEvent)
    }

    override val startState
        get() = datesFieldViewModel.startState

    /**
     * Does nothing after clearing. Otherwise it stores the form, turns ancillaries on only for
     * airport parking, and shows loading while the cached listing is fetched; the result goes to
     * the callback tagged 0.
     */
    fun loadFormModel(formModel: PreBookCheckoutFormModel) {
        if (isCleared) return
        this.formModel = formModel
        ancillariesEnabled = formModel.isAirportParking
        loadingState.value = true
        listingRepository.getCachedListing(
            formModel.listingId,
            CheckoutResultCallback(0, this, formModel)
        )
    }

    // Multibook needs the listing to accept it, the feature flag, fewer than 5 extra times and an end that is not Monthly
    fun updateMultibookAvailability(listing: JpListing?) {
        var canAdd = false
        if ((listing?.acceptsMultibookCheckout == true) && isMultibookEnabled) {
            // With 4 extra periods adding stays possible; with 5, it is not.
            if ((additionalTimes.value ?: emptyList()).size < 5) {
                if (checkoutSummary.value?.endDateTime !is CheckoutEnd.Monthly) {
                    canAdd = true
                }
            }
        }
        canAddMultibook.value = canAdd
    }

    /**
     * Does nothing after clearing. With no payment request, the submission is treated as a
     * NormalCheckoutSubmission and a CheckoutRequest is built from its quote, payment methods,
     * required fields and provider, with error set to false. The submission is then booked through
     * checkoutController.
     */
    override fun onCheckoutResult(
        checkoutSubmission: CheckoutModel,
        checkoutRequest: PaymentRequest?,
        saveMethod: Boolean
    ) {
        if (isCleared) {
            return
        }
        val request = if (checkoutRequest == null) {
            val normalSubmission = checkoutSubmission as NormalCheckoutSubmission
            CheckoutRequest.create(
                normalSubmission.quoteId,
                error = false,
                paymentMethod = normalSubmission.paymentMethod,
                googlePayMethod = normalSubmission.googlePayMethod,
                requiredCheckoutFields = normalSubmission.additionalCheckoutFields,
                paymentProvider = normalSubmission.listing.paymentProvider?.name
            )
        } else {
            checkoutRequest as CheckoutRequest
        }
        checkoutSubmission as CheckoutSubmission
        checkoutController.makeBooking(
            submission = checkoutSubmission,
            checkoutRequest = request,
            scope = viewModelScope,
            finalPriceData = checkoutSummary.value?.summaryData,
            challengeBooking = ::startThreeDSChallenge,
            callback = { bookingResponse: Booking, provider: String ->
                pendingPosition = bookingResponse.id
                viewModelScope.launch {
                    postCheckoutActionsController.runPostCheckoutActions(
                        checkoutType = checkoutSubmission.checkoutType,
                        bookingResponse = bookingResponse,
                        newUserRegisteredAtCheckout = checkoutSubmission.isNewUserRegisteredAtCheckout,
                        provider = provider,
                        useCorporateAccount = useCorporateAccount,
                    )
                }
            },
            onFailure = { onFailure(); handleError(it) }
        )
    }

    override fun selectVehicle(vehicle: BaseVehicle?, location: Int?, forced: Boolean, fromUser: Boolean) {
        vehicleFieldViewModel5.selectVehicle(vehicle, location, forced, fromUser)
    }

    override fun setStartDateTime(startDateTime: DateTime, callStack: Int) {
        datesFieldViewModel.setStartDateTime(startDateTime, callStack)
    }

    /**
     * Every call resets the price expiry and the pending request. Without a summary it returns and
     * leaves the loading state as it is. A summary with listingId -1, no start or an invalid end
     * hides the loader without fetching. A complete one shows the loader, and
     * MonthlyCheckoutLoadHandler receives the fetched summary.
     */
    override fun calculateAvailability(applyNewConcession: Boolean) {
        if (isCleared) return
        calculationTime = null
        calculationRequests.value = null
        val model = checkoutSummary.value ?: return
        if (model.listingId > -1 && model.startDateTime != null && model.endDateTime.isValid()) {
            logInfo("Checkout", "calculateAvailability: ${checkoutSummary.value}")
            loadingState.value = true
            showLoader(this, 7)
            checkoutSummaryController.fetchSummary(model, MonthlyCheckoutLoadHandler(this))
            return
        }
        loadingState.value = false
        hide(this)
    }

    /**
     * isCleared is set before the rest of the cleanup, so callbacks that arrive later find the
     * view model cleared. The observers are removed, loading stops and pending checkout requests
     * are cancelled.
     */
    override fun onCleared() {
        super.onCleared()
        isCleared = true
        paymentFieldViewModel.paymentState.removeObserver(paymentStateObserver)
        personalDetailsFieldViewModel.detailsState.removeObserver(detailsStateObserver)
        stopLoading()
        checkoutController.cancelRequests()
        checkoutSummary.removeSource(datesFieldViewModel.startState)
        checkoutSummary.removeSource(datesFieldViewModel.endState)
        checkoutSummary.removeSource(vehicleFieldViewModel5.stateLiveData)
        unbindDelegateViewModels(
            this,
            listOf(datesFieldViewModel, vehicleFieldViewModel)
        )
    }

    /**
     * The same live data that state2 returns.
     */
    val state
        get() = vehicleFieldViewModel5.stateLiveData

    override fun setEndDateTime(checkoutEnd: CheckoutEnd) {
        datesFieldViewModel.setEndDateTime(checkoutEnd)
    }

    /**
     * A failure here only stops the loading; makeBooking's failure path also calls handleError.
     */
    override fun onFailure() = stopLoading()

    override fun showEndPicker(now: DateTime) {
        datesFieldViewModel.showEndPicker(now)
    }

    /** Whether a summary load has been handled since the screen opened. */
    var hasHandledFirstSummary = false

    /** Reports that the checkout was updated (new dates, plan or price) with the listing's details. */
    suspend fun trackCheckoutUpdate(model: app.checkout5.CheckoutAnalyticsModel) {
        // Without a loaded listing, no event is sent.
        val listing = listingFieldViewModel.listing.value ?: return
        analytics.sendCheckoutEvent(listing, true, null, deviceData, model)
    }

    /** Applies the current vehicle again (without forcing) once a checkout model exists. */
    fun refreshSelection() {
        if (checkoutSummary.value != null) {
            selectVehicle(vehicleFieldViewModel5.stateLiveData.value?.selectedVehicle, forced = false)
        }
    }

    /** The listing's disclaimer banner follows the loaded listing. */
    fun updateListingCheckoutBanner(listing: com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing?) {
        bannerMediator.value = update(bannerMediator.value, listingDisclaimerMessageEntry(listing))
    }

    /** While the checkout is blocked, the no-availability banner of the current summary shows; otherwise it goes. */
    fun updateListingAvailability(blocked: Boolean?) {
        val model = checkoutSummary.value ?: return
        // The entry is kept only when blocked is true, so a null or false blocked value removes
        // it.
        val (name, item) = noAvailabilityMessageEntry(model)
        bannerMediator.value = update(bannerMediator.value, name to item?.takeIf { blocked == true })
    }

    /** Shows or hides the payment-plan picker for the listing's checkout. */
    fun onPaymentPlansUpdatedWith(listing: com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing, visible: Boolean) {
        // Has no effect while monthlyPaymentPlanState holds no value; the listing argument is not
        // read.
        monthlyPaymentPlanState.value = monthlyPaymentPlanState.value?.copy(shouldShowPaymentPlans = visible)
    }
    /** The screen's navigation requests (sign-in before the pre-book checkout goes on). */
    val navigationEvent = MutableLiveData<com.soldevex.feature.checkout.ui.activity.PreBookRouterCallbacks>()

    /** The header's upgrade link: a signed-out driver is sent to sign in first. */
    fun onUpgradeMemberClicked() {
        // A signed-in driver triggers no navigation.
        if (!userManager.session.isAuthenticated()) {
            navigationEvent.value = com.soldevex.feature.checkout.ui.activity.PreBookRouterCallbacks.LoginRequested
        }
    }

    /** Whether the current checkout is priced monthly (null while there is no summary). */
    val isMonthlyPriceShown: Boolean?
        get() = checkoutSummary.value?.let { it.endDateTime is CheckoutEnd.Monthly }

    /** An additional period edited in the dates list replaces the one with its id, then the price is recalculated. */
    fun changeDateAndCalculate(date: MultiBookCheckoutDate, isMonthly: Boolean) {
        // If no period has the date's id, the list stays the same, but the price is still
        // recalculated; isMonthly is passed on as applyNewConcession.
        additionalTimes.value = (additionalTimes.value ?: emptyList()).map { if (it.id == date.id) date else it }
        calculateAvailability(isMonthly)
    }

    /** The summary's edit button opens the date selection, as the change-date button does. */
    fun onCheckoutEditClicked() = onChangeDateClicked()

    /** The name of the event this checkout parks for, if any. */
    fun getEventName(): String? = formModel?.event?.name
}
