/*
 * Runs the checkout screen for extending an existing booking. It loads the parent booking, seeds
 * checkout and date state from it, requests a price and availability summary when the chosen dates
 * differ from the booking's, and submits the extension. The parent booking lives in
 * bookingLiveData, and the form data lives in checkoutState. The pre-checkout view model's start
 * and end date states are given to checkoutState in init and passed to checkoutState.n in
 * onCleared. loadParentBooking has to succeed first, because calculateAvailability,
 * hasStartTimeChanged and hasEndTimeChanged return early or false while no booking is held.
 */
package com.soldevex.feature.checkout.viewmodel

import androidx.activity.k_2
import androidx.lifecycle.MutableLiveData
import com.cardinalcommerce.a.l0_2
import com.soldevex.feature.checkout.data.manager.PreCheckoutController
import com.soldevex.feature.checkout.data.model.CheckoutState
import com.soldevex.feature.checkout.data.model.CheckoutSubmission
import com.soldevex.feature.checkout.data.model.CheckoutType
import com.soldevex.feature.checkout.data.model.ExtendCheckoutSubmission
import com.soldevex.feature.checkout.data.model.addEndDateSource
import com.soldevex.feature.checkout.data.model.addStartDateSource
import com.soldevex.feature.checkout.data.model.getPreBookType
import com.soldevex.feature.checkout.data.model.hasChangedEndTime
import com.soldevex.feature.checkout.data.model.hasChangedStartTime
import com.soldevex.feature.checkout.data.model.updatePaymentFieldEnabledState
import com.soldevex.feature.checkout.data.model.updatePersonalDetailsEnabledState
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import g9.viewModelScope
import gi.BookingStatus
import app.booking.flow.BookingRepository
import il.RecurringOption
import ir.launch
import kj.CheckoutPaymentHandler
import lj.CheckoutViewActions
import app.precheckout.PreCheckoutViewModel
import org.joda.time.DateTime
import qh.AvailabilityRequest
import request.ExtendBookingRequest
import request.PaymentRequest
import app.payment.intent.UserManager
import sf.Logger
import si.CheckoutNavigator
import ui.trackBookingPurchased
import ui.trackCheckoutViewed
import ui.trackListingViewed
import vi.BookingCheckoutService
import vi.CheckoutRequestFactory
import vi.CheckoutSubmitter
import vi.ExtendBookingTask
import checkout.model2.CheckoutEnd
import checkout.model2.CheckoutSummary
import checkout.model2.DatePeriod
import wi.SummaryDetails
import wi.UpgradeSummary
import wi.isValid
import xi.MessageEntries
import yi.CheckoutFormModel
import zg.AnalyticsTracker
import zg.FeatureFlag
import app.camera3.FeatureFlagManager

/**
 * Most collaborators go straight to CheckoutBaseViewModel. checkoutSubmitter and
 * preCheckoutViewModel are kept here as extendBookingManager and preCheckoutController, and
 * bookingRepository is exposed as a public property.
 */
class ExtendCheckoutViewModel(
    analytics: AnalyticsTracker,
    userManager: UserManager,
    val bookingRepository: BookingRepository,
    bookingCheckoutService: BookingCheckoutService,
    checkoutSubmitter: CheckoutSubmitter,
    controller: PreCheckoutController,
    checkoutRequestFactory: CheckoutRequestFactory,
    checkoutPaymentHandler: CheckoutPaymentHandler,
    preCheckoutViewModel: PreCheckoutViewModel,
    checkoutStateHolder: CheckoutStateHolder,
    vehicleController: VehicleControllerContract,
    featureFlagManager: FeatureFlagManager,
    checkoutNavigator: CheckoutNavigator,
) : CheckoutBaseViewModel(
    analytics = analytics,
    userManager = userManager,
    bookingCheckoutService = bookingCheckoutService,
    controller = controller,
    checkoutRequestFactory = checkoutRequestFactory,
    checkoutPaymentHandler = checkoutPaymentHandler,
    vehicleController = vehicleController,
    featureFlagManager = featureFlagManager,
    checkoutStateHolder = checkoutStateHolder,
    checkoutNavigator = checkoutNavigator,
),
    CheckoutViewActions {

    val extendBookingManager: CheckoutSubmitter = checkoutSubmitter

    val preCheckoutController: PreCheckoutViewModel = preCheckoutViewModel
    /**
     * Given the parent booking by loadParentBooking; until then, no summary is ever requested.
     */
    val bookingLiveData = MutableLiveData<Booking>()
    /**
     * Captured once at construction, so updateMessages passes this fixed instant to
     * startDateTime.v; it does not advance while the screen stays open.
     */
    val now = DateTime()

    override fun onRetry() {
        preCheckoutController.onRetry()
    }

    init {
        // Both date states given here are passed to checkoutState.n in onCleared, so additions
        // here need a matching removal there.
        checkoutState.addStartDateSource(preCheckoutViewModel.startDateState)
        checkoutState.addEndDateSource(preCheckoutViewModel.endDateState)
        // The trailing lambda routes to onRetry, which forwards to preCheckoutController.
        l0_2.g(
            this,
            k_2.M(
                checkoutPaymentHandler,
                preCheckoutViewModel,
                checkoutStateHolder,
                vehicleController
            )
        ) { onRetry() }

        // A payment field state handed to this lambda updates personal-details enabled state from
        // it and then payment field enabled state. The personal-details lambda below updates only
        // the payment field.
        this.vehicleController.paymentFieldState.f { paymentFieldState ->
            updatePersonalDetailsEnabledState(
                personalDetailsController.personalDetailsState,
                userManager,
                paymentFieldState
            )

            updatePaymentFieldEnabledState(
                this.vehicleController.paymentFieldState,
                userManager
            )
        }

        personalDetailsController.personalDetailsState.f {
            updatePaymentFieldEnabledState(
                this.vehicleController.paymentFieldState,
                userManager
            )
        }

        // BookingBannerUpdater is paired with bookingLiveData here, so the banner entries are
        // built from the parent booking.
        messages.m(bookingLiveData, BookingBannerUpdater(receiver = this)::invoke)
    }

    /**
     * Receives the fetchSummary result, or three nulls to clear the summary. upgradedDate is
     * updated before handleSummaryResult runs. Only a non-null error reaches the availability
     * error path, whose recheck calls calculateAvailability(false) again.
     */
    fun handleExtendResult(
        summaryData: CheckoutSummary?,
        details: SummaryDetails?,
        error: Throwable?,
    ) {
        updateEndDateTimeState(summaryData)
        handleSummaryResult(summaryData, details, error, true)
        if (error != null) {
            bookingCheckoutService.handleAvailabilityError(this, error, AvailabilityRecheck(receiver = this))
        }
    }

    /**
     * Copies the end-date model with upgradedDate from the summary, so a null summary sets
     * upgradedDate to null; if endDateModel.d() is null, null is passed on.
     */
    private fun updateEndDateTimeState(summaryData: CheckoutSummary?) {
        val endDateModel = preCheckoutController.endDateState
        endDateModel.l(
            endDateModel.d()?.copy(upgradedDate = summaryData?.upgradedDate)
        )
    }

    override fun getEndDateState() = preCheckoutController.endDateState

    override fun getStartDateState() = preCheckoutController.startDateState

    /**
     * A request goes out only with a booking and checkout data, a listingId of 0 or more, a start
     * date, a valid end, and at least one date differing from the booking. For example, listingId
     * -1 blocks it.
     */
    override fun calculateAvailability(ignoreDateChange: Boolean) {
        // With no checkout data, the method returns before reaching either loading call.
        val checkoutData = checkoutState.d() ?: return
        val booking = bookingLiveData.d()
        val canBeCalculated = booking != null && checkoutData.listingId > -1 &&
                checkoutData.startDateTime != null &&
                checkoutData.endDateTime.isValid() &&
                (hasStartTimeChanged() || hasEndTimeChanged())

        if (booking != null && canBeCalculated) {
            Logger.debug("Checkout", "calculateAvailability: $checkoutData")
            loading.l(true)
            val id = booking.id
            // On completion it passes false to loading.l, forwards the result to
            // handleExtendResult and sets availabilityTracked, so the block guarded by that flag
            // runs on the first completion only.
            val onComplete = { summaryData: CheckoutSummary?, details: SummaryDetails?, error: Throwable? ->
                loading.l(false)
                handleExtendResult(summaryData, details, error)
                if (!availabilityTracked) {
                    listingController.listing.d()
                    availabilityTracked = true
                }
            }
            val service = bookingCheckoutService
            val request = AvailabilityRequest(checkoutData.listingId)
            val startDateTime = checkoutData.startDateTime
            val endDateTime = checkoutData.endDateTime as CheckoutEnd.EndDateTime
            request.addDatePeriod(DatePeriod(startDateTime, endDateTime.dateTime))
            // A payment method whose id is -1 is left out, and paymentSourceId keeps whatever
            // AvailabilityRequest starts with; any other id is sent.
            if (checkoutData.paymentMethod != null) {
                if (checkoutData.paymentMethod?.id != -1) {
                    request.paymentSourceId = checkoutData.paymentMethod?.id
                }
            }
            request.vrm = checkoutData.vehicle?.registration
            request.quoteId = checkoutData.summaryData?.quoteId
            request.enableTransactionFee =
                service.featureFlags.get(FeatureFlag(false, "enable_transaction_fee"))
            request.enableCheckoutAddons = checkoutData.addOns
            request.withInsurance = checkoutData.withInsurance
            // The parent id comes from bookingLiveData, not from checkoutData.
            request.parentBookingId = id
            val checkoutEnd = checkoutData.endDateTime
            if (checkoutEnd is CheckoutEnd.Recurring) {
                request.weekdaysOnly = checkoutEnd.option == RecurringOption.WEEKDAYS
            }
            service.fetchSummary(request, false, onComplete)
        } else {
            // If a date differs but another condition fails (for example listingId -1), the
            // previous summary is kept and only loading is reset.
            if (!hasStartTimeChanged() && !hasEndTimeChanged()) {
                // Dates are unchanged, so clear any previous summary state.
                handleExtendResult(null, null, null)
            }
            loading.l(false)
        }
    }

    /**
     * Returns false while no booking is loaded; otherwise hasChangedStartTime decides, and a
     * missing checkout state passes null as the start.
     */
    fun hasStartTimeChanged(): Boolean {
        val booking = bookingLiveData.d() ?: return false
        return booking.hasChangedStartTime(checkoutState.d()?.startDateTime)
    }

    /**
     * Returns false with no booking, no checkout data, or an end that is not
     * CheckoutEnd.EndDateTime, such as a Recurring end. Only a start change can then enable a
     * recalculation.
     */
    fun hasEndTimeChanged(): Boolean {
        val booking = bookingLiveData.d() ?: return false
        val checkoutData = checkoutState.d() ?: return false
        val endDateTime = checkoutData.endDateTime
        if (endDateTime is CheckoutEnd.EndDateTime) {
            return booking.hasChangedEndTime(
                endDateTime.dateTime
            )
        }
        return false
    }

    /**
     * Fetches the parent booking and, on success, seeds every state the rest of the class reads:
     * bookingLiveData, the listing, checkoutState, and the controller's parent booking and date
     * models; it then loads the summary. If both booking and error are null, neither branch runs.
     */
    fun loadParentBooking(formModel: CheckoutFormModel) {
        loading.l(true)
        val parentBookingId = formModel.parentBookingId
        bookingRepository.getBooking(parentBookingId) { booking, error ->
            if (booking != null) {
                loading.l(false)
                val listing = booking.listing
                analytics.trackListingViewed(listing, null)
                analytics.trackCheckoutViewed(CheckoutType.EXTEND, booking.listing.id)
                // bookingLiveData gets the booking before the date models below change, since the
                // time-change checks return false without it.
                bookingLiveData.l(booking)
                val listingLiveData = listingController.listing
                listingLiveData.l(booking.listing)
                // checkoutState keeps the unmodified localEndDate, while the end-date model below
                // may differ for ACTIVE bookings.
                checkoutState.l(
                    checkoutState.d()?.copy(
                        listingId = booking.listing.id,
                        startDateTime = booking.localStartDate,
                        endDateTime = CheckoutEnd.EndDateTime(booking.localEndDate),
                        vehicle = booking.vehicle
                    )
                )

                val controller = preCheckoutController
                controller.parentBooking = booking
                val startDateModel = controller.startDateState
                startDateModel.l(
                    startDateModel.d()?.copy(startDateTime = booking.localStartDate)
                )
                val endDateModel = controller.endDateState
                endDateModel.l(
                    endDateModel.d()?.let {
                        // For an ACTIVE booking the end-date model gets localEndDate?.N(4); in
                        // every other status it gets localEndDate unchanged.
                        val endDate = if (booking.status == BookingStatus.ACTIVE) {
                            booking.localEndDate?.N(4)
                        } else {
                            booking.localEndDate
                        }
                        it.copy(endDateTime = CheckoutEnd.EndDateTime(endDate))
                    }
                )

                val paymentHandler = vehicleController
                // A null excludedPaymentMethods becomes an empty list, so the vehicle controller
                // is never given null.
                paymentHandler.excludedPaymentMethods =
                    booking.listing.excludedPaymentMethods?.toList() ?: emptyList()
                loadSummary(listing, false)
            } else {
                if (error != null) {
                    // The retry keeps this formModel, so it fetches the same parentBookingId
                    // again.
                    val retry = LoadParentBookingRetry(this, formModel)
                    handleError(error, retry)
                }
            }
        }
    }

    override fun updateMessages(checkoutData: CheckoutState?) {
        checkoutData ?: return

        // True only when the listing's acceptsPrebook is true and startDateTime.v(now) returns
        // true; a missing listing or start date gives false.
        val isParkingForToday =
            listingController.listing.d()?.acceptsPrebook == true && checkoutData.startDateTime?.v(
                now
            ) ?: false
        val messagesLiveData = messages
        // Four entries are rebuilt from checkoutData and passed with the current messages to
        // MessageEntries.update.
        messagesLiveData.l(
            MessageEntries.update(
                messagesLiveData.d(),
                MessageEntries.monthlyParkingMessageEntry(checkoutData),
                MessageEntries.evChargingFeeMessageEntry(checkoutData),
                MessageEntries.durationUpgradeMessageEntry(checkoutData),
                MessageEntries.noAvailabilityMessageEntry(checkoutData, isParkingForToday)
            )
        )
    }

    override fun submitCheckout(
        checkoutSubmission: CheckoutSubmission,
        paymentRequest: PaymentRequest?,
        isExtend: Boolean,
    ) {
        // Any submission other than ExtendCheckoutSubmission, or a non-null paymentRequest other
        // than ExtendBookingRequest, makes these casts throw ClassCastException.
        val checkoutSubmissionExtend = checkoutSubmission as ExtendCheckoutSubmission
        val extendPaymentRequest = paymentRequest as ExtendBookingRequest?
        val makeBookingRequest = ExtendBookingRequest.create(
            booking = checkoutSubmissionExtend.originalBooking,
            from = checkoutSubmissionExtend.startDate,
            until = checkoutSubmissionExtend.endDate,
            paymentMethodId = checkoutSubmission.paymentMethod,
            quoteId = checkoutSubmissionExtend.quoteId,
            tdsRequestSessionId = extendPaymentRequest?.sessionId,
            tdsRequestOrderId = extendPaymentRequest?.orderId,
            cookie = extendPaymentRequest?.cookie,
            retryTransactionTokenId = extendPaymentRequest?.transactionTokenId,
            retrySessionId = extendPaymentRequest?.challengeSessionId,
            addOns = checkoutSubmission.addOns
        )

        showLoading()

        val coroutineLauncher = viewModelScope
        val onThreeDsChallengeFlow = ThreeDsChallengeStarter(receiver = this)
        // hideLoading runs first in both outcomes. With a booking, it stores bookingId, tracks the
        // purchase from the current summary breakdown and passes an ExtendBookingCompletion to
        // confirmCheckout. Without one, handleBookingError gets the error, which may be null.
        val onJobComplete = { booking: Booking?, upgradeSummary: UpgradeSummary?, error: Throwable? ->
            hideLoading()
            if (booking != null) {
                // The phone number comes from the submission's googlePayMethod and is null when
                // that is absent.
                val phoneNumber = checkoutSubmission.googlePayMethod?.phoneNumber
                bookingId = booking.id
                val analyticsApi = analytics
                val checkoutData = checkoutState
                analyticsApi.trackBookingPurchased(
                    lineItems = checkoutData.d()?.summaryData?.price?.breakdown,
                    viewType = checkoutSubmission.checkoutType,
                    listingId = booking.listing.id,
                    model = booking,
                    upgradeSummary = upgradeSummary,
                    hpd = null,
                    preBookType = checkoutData.d().getPreBookType(),
                    endDateTime = checkoutData.d()?.endDateTime
                )
                confirmCheckout(
                    checkoutSubmission,
                    ExtendBookingCompletion(
                        this,
                        checkoutSubmission,
                        booking,
                        phoneNumber
                    )
                )
            } else {
                handleBookingError(error)
            }
        }

        val submitter = extendBookingManager
        val activeRequest = submitter.activeRequest
        // Only one extend request may run at a time
        if (activeRequest != null && activeRequest.isRunning && !activeRequest.isCompleted) {
            // The extra call is logged as an exception rather than thrown, and nothing is
            // launched.
            Logger.logException(RuntimeException("tried calling 'extendBooking' when an existing request is in flight"))
        } else {
            // The job is stored in extendJob. ExtendBookingTask receives onJobComplete for the
            // result and ThreeDsChallengeStarter for the challenge, with null as its last
            // argument.
            submitter.extendJob = coroutineLauncher.launch(
                block = ExtendBookingTask(
                    submitter,
                    checkoutSubmissionExtend,
                    makeBookingRequest,
                    isExtend,
                    onJobComplete,
                    onThreeDsChallengeFlow,
                    null
                )
            )
        }
    }

    override fun onCheckoutDismissed() {
        preCheckoutController.onCheckoutDismissed()
    }

    /**
     * Does nothing until listingController.listing holds a listing, which loadParentBooking
     * provides.
     */
    override fun refreshSummary(ignoreDateChange: Boolean) {
        listingController.listing.d()?.let { listing ->
            loadSummary(listing, ignoreDateChange)
        }
    }

    override fun onStartDateChanged(newStartDateTime: DateTime, timezoneOffset: Int) {
        preCheckoutController.onStartDateChanged(newStartDateTime, timezoneOffset)
    }

    override fun onEndDateChanged(endDateTime: CheckoutEnd.EndDateTime) {
        preCheckoutController.onEndDateChanged(endDateTime)
    }

    override fun revertDatesOnError() {
        val checkoutData = checkoutState.d() ?: return
        val summaryError = checkoutData.summaryError
        // Only error code 5001 resets the dates to the parent booking's and recalculates; any
        // other code leaves the chosen dates in place.
        if (summaryError != null && summaryError.getCode() == 5001) {
            adjustStartAndEndDate()
            calculateAvailability(false)
        }
    }

    // Resets the start and end dates to those of the booking being extended
    private fun adjustStartAndEndDate() {
        // Unlike loadParentBooking, the end is always the plain localEndDate, without the N(4)
        // applied to ACTIVE bookings.
        val startDateModel = preCheckoutController.startDateState
        startDateModel.l(
            startDateModel.d()?.copy(startDateTime = bookingLiveData.d()?.localStartDate)
        )
        val endDateModel = preCheckoutController.endDateState
        endDateModel.l(
            endDateModel.d()?.copy(
                endDateTime = CheckoutEnd.EndDateTime(bookingLiveData.d()?.localEndDate)
            )
        )
    }

    /**
     * Mirrors init: it clears the submitter, passes the two date states from init to
     * checkoutState.n, and calls l0_2.O with k_2.L wrapping the controller.
     */
    override fun onCleared() {
        super.onCleared()
        extendBookingManager.clear()
        val controller = preCheckoutController
        checkoutState.n(controller.startDateState)
        checkoutState.n(controller.endDateState)
        l0_2.O(
            this,
            k_2.L(controller)
        )
    }
}
