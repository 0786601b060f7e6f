/*
 * Drives a checkout screen on top of CheckoutBaseViewModel. Search dates and the selected vehicle
 * flow from SearchController and VehicleController into the shared checkoutSummary.
 * calculateAvailability turns that summary into an availability request and passes the result to
 * applyAvailability. The init block wires these sources, keeps the enabled states of the
 * personal-details, payment and vehicle fields in step, and merges listing disclaimers into
 * messages. submitCheckout builds a card payment request when none is supplied, submits it, and on
 * a booking records it and hands off to the payment step. The date, vehicle and forever-observer
 * hookups made at construction are detached in onCleared.
 */
package com.soldevex.feature.checkout.viewmodel

import analytics.AnalyticsTracker
import app.camera3.FeatureFlagManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import base.ControllerCallback
import booking.BookingCheckoutService
import booking.CheckoutRequestFactory
import booking.CheckoutSubmitter
import com.cardinalcommerce.a.l0_2
import com.soldevex.data.model.request.CardPaymentRequest
import request.PaymentRequest
import com.soldevex.feature.checkout.data.manager.PreCheckoutController
import com.soldevex.feature.checkout.data.model.CheckoutSubmission
import com.soldevex.feature.checkout.data.model.CheckoutSummary
import com.soldevex.feature.checkout.data.model.PoaCheckoutSubmission
import com.soldevex.feature.checkout.data.model.addEndDateSource
import com.soldevex.feature.checkout.data.model.addStartDateSource
import com.soldevex.feature.checkout.data.model.addVehicleSource
import com.soldevex.feature.checkout.data.model.updatePaymentFieldEnabledState
import com.soldevex.feature.checkout.data.model.updatePersonalDetailsEnabledState
import com.soldevex.feature.checkout.data.model.updateVehicleFieldEnabledState
import event.UiEvent
import app.listing.suspend.ListingRepository
import location.SearchLocation
import logging.AppLogger
import navigation.CheckoutNavigator
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import params.SearchParams
import payment.CheckoutPaymentHandler
import payment.RetryAction
import pricing.DateValidator
import pricing.EndDateChange
import search.CheckoutViewActions
import search.SearchController
import state.EndDateState
import state.MessageFactory
import state.StartDateState
import state.VehicleSelectionState
import tracking.BookingTracker
import app.payment.intent.UserManager

class PoaCheckoutViewModel(
    analytics: AnalyticsTracker,
    private val listingRepository: ListingRepository,
    userManager: UserManager,
    bookingService: BookingCheckoutService,
    private val submitter: CheckoutSubmitter,
    controller: PreCheckoutController,
    requestFactory: CheckoutRequestFactory,
    paymentHandler: CheckoutPaymentHandler,
    private val searchController: SearchController,
    stateHolder: CheckoutStateHolder,
    private val vehicleController: VehicleController,
    vehicleControllerContract: VehicleControllerContract,
    featureFlagManager: FeatureFlagManager,
    navigator: CheckoutNavigator
) : CheckoutBaseViewModel(
    analytics,
    userManager,
    bookingService,
    controller,
    requestFactory,
    paymentHandler,
    vehicleControllerContract,
    featureFlagManager,
    stateHolder,
    navigator
),
    CheckoutViewActions,
    CheckoutCallbacks {

    var wasChecked: Boolean = false
    var hasLoaded: Boolean = false

    var isInitialized = true
    var earliestStart: DateTime? = null
    var searchParams: SearchParams? = null

    /**
     * Holds one detach action per observeForever registration. It is declared above the init block
     * so the list is already initialized when init calls observeUntilCleared; declared after it,
     * the list would still be null there.
     */
    private val foreverObservers = mutableListOf<() -> Unit>()

    // ----------------------------------------------------------------
    // Derived state wiring
    // ----------------------------------------------------------------

    init {
        // The two date sources and the vehicle source are removed again in onCleared, so any
        // source added here needs a matching removeSource there.
        checkoutSummary.addStartDateSource(searchController.startDate)

        checkoutSummary.addEndDateSource(searchController.endDate)

        checkoutSummary.addVehicleSource(
            vehicleController.selectedVehicle,
            availabilityLoading
        )

        val paymentSources =
            listOf(
                paymentHandler,
                searchController,
                stateHolder,
                vehicleController,
                vehicleControllerContract
            )
        l0_2.g(this, paymentSources, ControllerCallback(this, 1), 2)

        // Whenever personal details change, this re-evaluates which payment, vehicle and
        // personal-detail fields are enabled for the current user, so the three groups stay
        // consistent with each other.
        observeUntilCleared(vehicleControllerContract.personalDetails) { personalDetails ->
            stateHolder.paymentFields.updatePersonalDetailsEnabledState(
                userManager,
                personalDetails
            )
            vehicleController.selectedVehicle.updateVehicleFieldEnabledState(
                userManager,
                personalDetails
            )
            vehicleControllerContract.personalDetails.updatePaymentFieldEnabledState(userManager)
        }

        // A payment-field change re-runs only the vehicle and personal-detail checks, reading
        // personalDetails.value at that moment, which can be null before details arrive.
        observeUntilCleared(stateHolder.paymentFields) {
            vehicleController.selectedVehicle.updateVehicleFieldEnabledState(
                userManager,
                vehicleControllerContract.personalDetails.value
            )
            vehicleControllerContract.personalDetails.updatePaymentFieldEnabledState(userManager)
        }

        // Each listing emission merges its disclaimer entry into the current message list rather
        // than replacing the whole list.
        messages.addSource(paymentHandler.listing) { listing ->
            messages.value = MessageFactory.update(
                messages.value,
                MessageFactory.listingDisclaimerMessageEntry(listing)
            )
        }
    }

    /**
     * These accessors return the controllers' own LiveData instances, so values written through
     * them land in the same state that checkoutSummary observes.
     */
    override fun startDateState(): MutableLiveData<StartDateState> {
        return searchController.startDate
    }

    override fun endDateState(): MutableLiveData<EndDateState> {
        return searchController.endDate
    }

    override fun vehicleSelectionState(): MutableLiveData<VehicleSelectionState> {
        return vehicleController.selectedVehicle
    }

    /**
     * The view actions below only forward to the search and vehicle controllers, which own that
     * logic.
     */
    override fun selectLocation(
        place: SearchLocation?,
        placeRadius: Int?,
        shouldFocus: Boolean,
        shouldOpenPicker: Boolean
    ) {
        vehicleController.selectLocation(place, placeRadius, shouldFocus, shouldOpenPicker)
    }

    override fun refreshSearch() {
        searchController.refreshSearch()
    }

    override fun resetSearch() {
        searchController.resetSearch()
    }

    override fun refreshVehicle() {
        vehicleController.refreshVehicle()
    }

    override fun updateStartDate(newStartDateTime: DateTime, pickerCase: Int) {
        searchController.updateStartDate(newStartDateTime, pickerCase)
    }

    override fun updateEndDate(endDateTimeValue: EndDateChange.Value?) {
        searchController.updateEndDate(endDateTimeValue)
    }

    override fun calculateAvailability(isUpgrade: Boolean) {
        val checkoutSummary = checkoutSummary.value ?: return
        // A request is sent only for a real listing with both dates usable; for example, listingId
        // -1 or a null startDateTime skips the request and just clears the loading flag.
        val isValid = checkoutSummary.listingId > -1
                && checkoutSummary.startDateTime != null
                && DateValidator.isValid(checkoutSummary.endDateTime)
        if (isValid) {
            AppLogger.log("Checkout", "calculateAvailability: $checkoutSummary")
            // The flag is raised before the request, and the callback lowers it first, so the
            // success and error paths both clear it.
            availabilityLoading.value = true
            requestHandler.request(
                checkoutSummary
            ) { summaryData, result, error ->
                availabilityLoading.value = false
                val timezone = paymentHandler.listing.value?.timezone
                // This re-expresses upgradedDate in the listing's own timezone and is skipped
                // while no listing is loaded; DateTimeZone.forID throws IllegalArgumentException
                // for an unknown zone ID.
                if (timezone != null) {
                    searchController.endDate.value = searchController.endDate.value?.copy(
                        upgradedDate = summaryData?.upgradedDate?.withZone(DateTimeZone.forID(timezone)),
                    )
                }
                applyAvailability(summaryData, result, error, isUpgrade = isUpgrade)
                // A failed request is passed to the request handler together with a RetryAction
                // bound to this view model.
                error?.let { requestHandler.handleError(this, it, RetryAction(this)) }
                if (!isAvailabilityTracked) {
                    isAvailabilityTracked = true
                }
            }
        } else {
            availabilityLoading.value = false
        }
    }

    override fun submitCheckout(
        submission: CheckoutSubmission,
        paymentRequest: PaymentRequest?,
        debounce: Boolean
    ) {
        // A supplied request is used as-is and must be a CardPaymentRequest. When it is null, the
        // submission must be a PoaCheckoutSubmission, or the cast throws ClassCastException.
        val request = paymentRequest as CardPaymentRequest? ?: run {
            val poaSubmission = submission as PoaCheckoutSubmission
            // Worked cases: a listing accepting both drive-up and prebook with a start 10 minutes
            // away gives false; the same listing starting in 30 minutes, or one without drive-up,
            // gives true.
            val isPayInArrears = !(submission.listing.acceptsDriveup
                    && submission.listing.acceptsPrebook
                    && (poaSubmission.startDate.isBefore(DateTime().plusMinutes(15))))
            CardPaymentRequest.create(
                poaSubmission.quoteId,
                isPayInArrears,
                submission.paymentMethod,
                submission.googlePayMethod,
                additionalPaymentFields = submission.additionalCheckoutFields
            )
        }

        // hideLoading runs first in the callback, so the spinner clears whether or not a booking
        // came back.
        showLoading()

        submitter.submit(
            submission = submission,
            paymentRequest = request,
            scope = viewModelScope,
            onThreeDSChallenge = ::startThreeDSChallenge,
            debounce = debounce
        ) { booking, quote, error ->
            hideLoading()

            if (booking != null) {
                val phoneNumber = submission.googlePayMethod?.phoneNumber
                // bookingId is stored before tracking and the payment hand-off so both see the new
                // booking; phoneNumber stays null without a Google Pay method.
                bookingId = booking.id
                BookingTracker.track(
                    analytics,
                    checkoutSummary.value?.summaryData?.price?.breakdown,
                    submission.checkoutType,
                    booking.listing.id,
                    booking,
                    quote,
                    searchParams?.searchId,
                    endDateTime = checkoutSummary.value?.endDateTime,
                )
                proceedToPayment(submission, PaymentCallback(this, submission, booking, phoneNumber))
            } else {
                showSubmitError(error)
            }
        }
    }

    /**
     * When a summary already exists, this rebuilds it for the current vehicle with clear set, then
     * re-applies any loaded listing; refreshListing decides whether that counts as amending the
     * booking.
     */
    override fun refreshAvailability(refreshListing: Boolean) {
        if (checkoutSummary.value != null) {
            proceedToSummary(
                vehicleController.selectedVehicle.value?.selectedVehicle,
                clear = true
            )
        }
        paymentHandler.listing.value?.let { listing ->
            applyListing(listing, amendBooking = refreshListing)
        }
    }

    override fun handleSummaryError() {
        val checkoutSummary = checkoutSummary.value ?: return
        val summaryError = checkoutSummary.summaryError ?: return
        // This branch restores both dates from searchParams and recalculates; if searchParams is
        // null, the dates are overwritten with null.
        if (summaryError.code == 5001) {
            searchController.startDate
                .value = searchController.startDate.value?.copy(
                startDateTime = searchParams?.startDateTime,
            )
            searchController.endDate
                .value = searchController.endDate.value?.copy(
                endDateChange = EndDateChange.Value(searchParams?.endDateTime),
            )
            calculateAvailability(isUpgrade = false)
        }
        // This branch moves the end date to the error's suggested_end_time, parsed as an ISO
        // string by DateTime, and recalculates; it returns silently when meta or the key is
        // missing.
        if (summaryError.code == 5032) {
            val meta = summaryError.meta ?: return
            val stringEndDateTime = meta["suggested_end_time"] ?: return
            val endDateTimeFromError = DateTime(stringEndDateTime)
            searchController.endDate.value = searchController.endDate.value?.copy(
                endDateChange = EndDateChange.Value(endDateTimeFromError),
            )
            calculateAvailability(isUpgrade = false)
        }
    }

    /**
     * A view model has no lifecycle owner, so observeForever is used and a matching removal is
     * queued; otherwise the LiveData would keep the observer, and this view model, alive after
     * clearing.
     */
    private fun <T> observeUntilCleared(data: LiveData<T>, observer: Observer<T>) {
        data.observeForever(observer)
        foreverObservers.add { data.removeObserver(observer) }
    }

    override fun onCleared() {
        super.onCleared()
        // This stops any in-flight submission so its callback cannot touch a cleared view model.
        submitter.cancel()
        checkoutSummary.removeSource(searchController.startDate)
        checkoutSummary.removeSource(searchController.endDate)
        checkoutSummary.removeSource(vehicleController.selectedVehicle)
        // Running every queued removal and then emptying the list means a repeat call finds
        // nothing left to detach.
        foreverObservers.forEach { it() }
        foreverObservers.clear()
        l0_2.O(this, listOf(searchController, vehicleController))
    }

    override fun updateMessages(summaryData: CheckoutSummary?) {
        // A null summary leaves the existing messages untouched.
        summaryData ?: return
        // In Joda-Time, isBefore with a null argument compares against now, so while earliestStart
        // is unset the check is whether the start lies in the past.
        val isPrebookNotAccepting = paymentHandler.listing.value?.acceptsPrebook == true
                && summaryData.startDateTime?.isBefore(earliestStart) == true

        messages.value = MessageFactory.update(
            messages.value,
            MessageFactory.monthlyParkingMessageEntry(summaryData),
            MessageFactory.evChargingFeeMessageEntry(summaryData),
            MessageFactory.durationUpgradeMessageEntry(summaryData),
            MessageFactory.freeParkingMessageEntry(summaryData),
            MessageFactory.noAvailabilityMessageEntry(summaryData, isPrebookNotAccepting),
        )
    }

    /**
     * This event type carries the SearchParams to show in an overlay.
     */
    sealed class ViewEvent : UiEvent() {
        data class ShowOverlay(val formModel: SearchParams) : ViewEvent()
    }
}
