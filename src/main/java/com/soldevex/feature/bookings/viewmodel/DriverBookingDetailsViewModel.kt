/*
 * Drives a driver's booking details screen: it loads a booking, its payment extras, receipt and EV
 * chargers through the repositories, and turns user actions into events for the screen. Results go
 * out in two ways: dispatch(...) sends one-shot ViewEvent or UiEvent values, and dispatcher.value
 * = StateUpdate(...) sends ScreenEffect values. The booking LiveData is the shared state that
 * almost every action reads first, and an action returns without doing anything while it is null.
 * Tab selection, attributes, notifications and the loading flag are forwarded to the
 * CheckoutBaseViewModel delegate.
 */
package com.soldevex.feature.bookings.viewmodel

import app.payment.intent.UserManager
import analytics.AnalyticsProvider
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.StateUpdate
import app.booking.ui.BookingAction
import bookingapi.CancelBookingTaskListener
import app.booking.flow.BookingPaymentsRepository
import app.booking.flow.BookingReceiptRepository
import app.booking.flow.BookingRepository
import com.soldevex.feature.bookings.viewmodel.CancelBookingCallback
import bookingdetails.BaseBookingViewModel
import bookingdetails.BookingTabsHost
import bookingdetails.CheckoutBaseViewModel
import checkout.model2.BookingExtra
import bookings.model.BookingStatus
import bookingmodel.CancellationResult
import app.ev.domain.Charger
import checkout.CheckoutFormModel
import app.checkout5.ExtendCheckoutFormModel
import com.google.android.gms.maps.model.LatLng
import com.google.gson.reflect.TypeToken
import com.soldevex.data.manager.location.LocationManager
import com.soldevex.data.model.DataResult
import com.soldevex.data.model.domain.soldevex.PaymentType
import payment.Refund
import com.soldevex.data.task.JpRequest
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.jp.R
import config.BookingsConfig
import dialog.ActionSheet
import dialog.JpBottomDialog
import dialog.JpDialog
import driver.BookingPermissions
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import formatting.DurationFormatter
import help.BookingHelpOptions
import help.GeneralHelpOptions
import help.HelpRouter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.soldevex.feature.listing.data.model.domain.soldevex.space.StreetviewData
import media.ListingMedia
import navigation.UiEvent
import notices.Notification
import org.joda.time.DateTime
import org.joda.time.Duration
import app.account.PaymentMethodsInformation
import app.listing.model.Photo
import requests.CancelBookingRequest
import data.model.response.ApiResponse
import com.soldevex.networkutil.ApiResult
import text.JpTextFactory
import tracking.AnalyticsTracker
import ui.logBeginCheckout
import java.lang.reflect.Type

class DriverBookingDetailsViewModel(
    private val application: Application,
    private val analytics: AnalyticsTracker,
    locationManager: LocationManager,
    config: BookingsConfig,
    private val helpRouter: HelpRouter,
    private val bookingRepository: BookingRepository,
    private val bookingReceiptRepository: BookingReceiptRepository,
    private val bookingPaymentsRepository: BookingPaymentsRepository,
    userManager: UserManager,
    jpTextFactory: JpTextFactory,
    private val delegate: CheckoutBaseViewModel,
) : BaseBookingViewModel(
    locationManager,
    jpTextFactory,
    application,
    bookingRepository
), BookingTabsHost {

    /**
     * Written by onBookingLoaded and updateBookingOption; loadBooking or refreshBooking must have
     * delivered a booking before help, navigation, extend, rebook, change vehicle or cancel can
     * act.
     */
    val booking = MutableLiveData<Booking>()

    val bookingExtras = MutableLiveData<List<BookingExtra>>()

    val userData = MutableLiveData<User>()

    val receiptIdData = MutableLiveData<String>()

    /**
     * Mutable only inside this class; fetchChargers posts to it and the screen observes
     * chargersView.
     */
    private val chargers = MutableLiveData<List<Charger>>()
    val chargersView: LiveData<List<Charger>> = chargers

    var hasPendingAction: Boolean = false
    var bookingJob: Job? = null
    var mediaJob: Job? = null

    /**
     * Read by requestCancelBooking and by the cancel success path; no method in this class assigns
     * it.
     */
    var refund: Refund? = null
    var receiptId: Int? = null

    /**
     * Fetches the user once when the view model is created; the false argument is passed through
     * to fetchUser, and the callback's second value is ignored.
     */
    init {
        userManager.fetchUser(false) { userData, _ ->
            this.userData.value = userData
        }
    }

    /**
     * The action requested by the caller runs only after the booking is loaded, so an Extend or
     * Cancel opened from elsewhere acts on fresh data.
     */
    fun loadBooking(bookingId: Int, action: BookingAction? = null, forceRefresh: Boolean = false) {
        // -1 marks a missing booking id, so the screen is closed
        if (bookingId == -1) {
            dispatch(UiEvent.Close)
        } else {
            bookingRepository.getBooking(bookingId, forceRefresh, callback = { loadedBooking: Booking?, error: Throwable? ->
                onBookingLoaded(loadedBooking)
                if (loadedBooking != null) {
                    // Payment extras load in a coroutine, so the action below can run before
                    // bookingExtras is filled.
                    viewModelScope.launch {
                        loadBookingPayments(loadedBooking)
                    }
                    // Each action reads the booking LiveData that onBookingLoaded has just set; a
                    // null action or any other value does nothing.
                    when (action) {
                        BookingAction.Extend -> extendBooking()
                        BookingAction.Rebook -> rebook()
                        BookingAction.Cancel -> requestCancelBooking()
                        BookingAction.ChangeVehicle -> changeVehicle()
                        else -> Unit
                    }
                } else if (error != null) {
                    // Reached only when no booking came back; if both values are null the screen
                    // gets just the BookingRefreshed effect with a null booking.
                    onError(error, null)
                }
            })
        }
    }

    /**
     * Extras become null on error so the screen can drop stale data; a Loading result is not
     * expected here and throws IllegalStateException inside the calling coroutine.
     */
    private suspend fun loadBookingPayments(booking: Booking) {
        when (val result = bookingPaymentsRepository.getBookingPayments(booking.id)) {
            is DataResult.Success -> bookingExtras.value = result.value
            is DataResult.Error -> bookingExtras.value = null
            is DataResult.Loading -> throw IllegalStateException()
        }
    }

    /**
     * Sets the booking even when it is null, and always follows with the BookingRefreshed effect.
     */
    private fun onBookingLoaded(booking: Booking?) {
        this.booking.value = booking
        dispatcher.value = StateUpdate(ScreenEffect.BookingRefreshed)
    }

    fun openHelp(showChangeVehicleDialog: Boolean) {
        analytics.logEvent(R.string.event_booking_details_help, AnalyticsProvider.FIREBASE)

        val booking = booking.value ?: return
        val allowedBookingStatuses = listOf(BookingStatus.ACTIVE, BookingStatus.UPCOMING)

        // Help is offered only for ACTIVE or UPCOMING bookings whose driveUp is exactly false; a
        // null driveUp also counts as unavailable.
        if (booking.status !in allowedBookingStatuses || this.booking.value?.driveUp != false) {
            dispatch(ViewEvent.HelpUnavailable)
        } else {
            // With the change-vehicle flag the sheet gets the general options; otherwise
            // BookingHelpOptions, built from this view model and the booking, fills a plain
            // builder.
            val builder = if (showChangeVehicleDialog) {
                ActionSheet.Builder(GeneralHelpOptions(this, helpRouter))
            } else {
                val options = BookingHelpOptions(this, this, helpRouter, booking)
                ActionSheet.Builder().also { options.invoke(it) }
            }
            dispatch(ActionSheet.Event.Show(builder))
        }
    }

    fun onMediaSelected(media: ListingMedia) {
        // For photos, previewPosition must be a valid index into the photo list, or the lookup
        // throws; media types other than photos and street view are ignored.
        val uiEvent = when (media) {
            is ListingMedia.Photos -> ViewEvent.ShowPhotos(
                media.photos,
                media.photos[media.previewPosition]
            )

            is ListingMedia.StreetView -> ViewEvent.ShowStreetView(media.streetviewData)
            else -> null
        }
        uiEvent?.let {
            dispatch(it)
        }
    }

    fun openNavigation(seasonTicketUpcomingBooking: Boolean) {
        analytics.logEvent(R.string.event_booking_details_navigate, AnalyticsProvider.FIREBASE)

        // The navigation-unavailable event is chosen only when all four checks hold: status
        // UPCOMING, the createdAt check against DateTime().M(-1) is true, the caller's flag is
        // false and isFenbeRo is not true.
        val showSeasonTicketDialog = booking.value?.status == BookingStatus.UPCOMING &&
                booking.value?.createdAt?.q(DateTime().M(-1)) == true &&
                !seasonTicketUpcomingBooking &&
                booking.value?.isFenbeRo != true

        if (showSeasonTicketDialog) {
            dispatch(ViewEvent.NavigationUnavailable)
        } else {
            // A booking without a listing location produces no event at all.
            booking.value?.listing?.location?.let {
                dispatcher.value = StateUpdate(ScreenEffect.OnOpenNavigationApp(it))
            }
        }
    }

    fun openReceiptIfAvailable() {
        // Only a positive receipt id opens anything; null, 0 or negative ids do nothing.
        booking.value?.receiptId?.takeIf { it > 0 }?.let { receiptId ->
            openReceipt(receiptId)
        }
    }

    /**
     * Stores the id, logs one Firebase and one internal event, and asks the screen for permission;
     * the receipt itself is fetched by retrieveBookingReceipt, which this method does not call.
     */
    fun openReceipt(openReceiptId: Int) {
        receiptId = openReceiptId
        analytics.logEvent(R.string.event_booking_details_receipt, AnalyticsProvider.FIREBASE)
        analytics.logEvent(R.string.event_booking_details_receipt_non_ga, AnalyticsProvider.SOLDEVEX)
        dispatcher.value = StateUpdate(ScreenEffect.RequestPermissionToOpenBookingReceipt(openReceiptId))
    }

    fun retrieveBookingReceipt(id: Int) {
        showLoading()
        viewModelScope.launch {
            val result = bookingReceiptRepository.getReceipt(id)
            // The loader is hidden before the result is checked, so it is cleared on both success
            // and failure.
            hideLoading()
            when (result) {
                is ApiResult.SuccessResult -> {
                    dispatcher.value = StateUpdate(ScreenEffect.OnOpenBookingReceipt(result.value))
                }

                is ApiResult.Failure -> {
                    showAlert(
                        JpDialog.Builder().apply {
                            setErrorStyle()
                            setTitle(R.string.error_fatal_title)
                            setMessage(R.string.driver_booking_details_download_error_message)
                            positiveButtonText = R.string.dismiss
                            positiveButtonAction = null
                        }
                    )
                }
            }
        }
    }

    /**
     * Returns silently when there is no booking, the permissions check fails or the booking has no
     * vehicle id; no analytics event is sent in those cases.
     */
    fun changeVehicle() {
        val booking = booking.value ?: return
        if (!BookingPermissions.canChangeVehicle(booking)) return
        val vehicleId = booking.vehicle?.id ?: return

        analytics.logEvent(R.string.event_booking_details_change_vehicle, AnalyticsProvider.FIREBASE)

        // The listing's ANPR flag is sent on as requiresLicencePlate in the ChangeVehicle event.
        val hasAnpr = booking.listing.hasAnpr

        dispatch(ViewEvent.ChangeVehicle(vehicleId, hasAnpr))
    }

    override fun onTabSelected(position: Int) = delegate.onTabSelected(position)

    // region booking actions
    fun extendBooking() {
        booking.value?.let { booking ->
            if (booking.isInfinite) {
                showAlert(
                    JpDialog.Builder().apply {
                        setMessage(R.string.driver_booking_details_infinite_extend_message)
                        positiveButtonText = R.string.dismiss
                        positiveButtonAction = null
                    }
                )
            } else {
                analytics.logBeginCheckout(
                    booking.listing,
                    totalPrice = booking.driverTotal
                )
                dispatch(ViewEvent.ExtendBooking(ExtendCheckoutFormModel(booking.id)))
            }
        }
    }

    fun bookAgain(booking: Booking) {
        val from = booking.listing

        analytics.logEvent(R.string.event_booking_details_book_again, AnalyticsProvider.FIREBASE)
        analytics.logBeginCheckout(
            from,
            totalPrice = booking.driverTotal
        )

        // Only the listing id and EV charging choice are carried into the new checkout; times and
        // other booking details are not copied.
        val checkoutFormModel = CheckoutFormModel(
            listingId = from.id,
            evCharge = booking.evCharging,
        )

        dispatch(ViewEvent.Rebook(checkoutFormModel))
    }

    fun rebook() {
        val booking = booking.value ?: return

        // Together with bookAgain, one rebook sends the book-again event twice, the rebook event
        // once and begin-checkout once.
        analytics.logEvent(R.string.event_booking_details_book_again, AnalyticsProvider.FIREBASE)
        analytics.logEvent(R.string.event_booking_details_rebook, AnalyticsProvider.FIREBASE)

        bookAgain(booking)
    }

    fun requestCancelBooking() {
        analytics.logEvent(R.string.event_booking_cancel_booking, AnalyticsProvider.FIREBASE)
        viewModelScope.launch {
            // The cancel analytics event is logged before this check, so it is sent even when no
            // refund is known and no confirmation appears.
            val refund = refund ?: return@launch
            dispatch(
                ViewEvent.CancelConfirmation(
                    refund,
                    booking.value?.isMonthlyBooking ?: false,
                    booking.value?.isPrivateChecked ?: false,
                )
            )
        }
    }

    /**
     * These three members only forward to the delegate, so attributes, notifications and the
     * loading state are those of the CheckoutBaseViewModel.
     */
    override fun setAttribute(key: String, value: String?) = delegate.setAttribute(key, value)
    override fun getNotifications(): MutableLiveData<List<Notification>> = delegate.notifications
    override fun isLoading(): Boolean = delegate.isLoading()

    fun cancelBooking(request: CancelBookingRequest) {
        val currentBooking = this.booking.value ?: return

        showLoading()
        val id = currentBooking.id
        // Both outcomes hide the loader; if the result and the error are both null, nothing else
        // happens.
        val onCancelled: (Booking?, Throwable?) -> Unit = { result, error ->
            hideLoading()
            if (result != null) {
                analytics.logEvent(R.string.event_cancel_booking_success, AnalyticsProvider.FIREBASE)
                viewModelScope.launch {
                    // Payments are reloaded for the booking captured before the request, which has
                    // the same id as the result.
                    loadBookingPayments(currentBooking)
                }

                val booking = result

                // A second fetch by the cancelled booking's id publishes its receipt id as a
                // string, or null if that fetch returns nothing.
                bookingRepository.getBooking(booking.id, callback = { bookingDetails: Booking?, _: Throwable? ->
                    receiptIdData.value = bookingDetails?.receiptId?.toString()
                })

                result.also {
                    // The generic cancelled dialog is shown only when no refund is known.
                    if (refund == null) {
                        showDialog(
                            JpBottomDialog.Builder().apply {
                                setTitle(R.string.dialog_booking_cancelled_title)
                                setMessage(R.string.dialog_booking_cancelled_message)
                                buttonText = R.string.dismiss
                                buttonAction = null
                            }
                        )
                    }
                }
            } else if (error != null) {
                onError(error, null)
            }
        }

        val cancelCallback = CancelBookingCallback(bookingRepository, id, onCancelled)
        val dataSource = bookingRepository.dataSource
        // Replaces any pending cancel request before queuing a new one
        dataSource.cancelBookingTask?.cancel()
        // The request is built by hand from the data source's factory, and the TypeToken keeps the
        // generic ApiResponse<CancellationResult> type for parsing.
        val builder = dataSource.requestFactory.newBuilder("task_cancel_booking")
        val type: Type = object : TypeToken<ApiResponse<CancellationResult>>() {}.type
        dataSource.cancelBookingTask = JpRequest(
            builder.tag,
            builder.taskConfig,
            type,
            builder.errorFactory,
            builder.api.cancelBooking(id, request)
        )
        val listener = CancelBookingTaskListener(dataSource, cancelCallback)
        val taskManager = dataSource.taskManager
        // The listener is registered before execute, so it is in place when the task reports back;
        // it passes results on to CancelBookingCallback, which wraps onCancelled.
        taskManager.registerListener(dataSource, listener)
        taskManager.execute(dataSource, dataSource.cancelBookingTask)
    }

    fun updateBookingOption(bookingOption: Int) {
        val booking = booking.value ?: return

        showLoading()
        bookingRepository.updateBookingOption(booking.id, bookingOption) { updatedBooking: Booking?, error: Throwable? ->
            hideLoading()
            if (updatedBooking != null) {
                // The new booking replaces the old one directly, without the BookingRefreshed
                // effect that onBookingLoaded sends.
                this.booking.value = updatedBooking
            } else if (error != null) {
                onError(error, null)
            }
        }
    }


    override fun onCleared() {
        super.onCleared()

        // Cancels and nulls both jobs after the base class has cleared its own state.
        bookingJob?.cancel(null)
        bookingJob = null
        mediaJob?.cancel(null)
        mediaJob = null
    }

    /**
     * One-shot events sent with dispatch for the screen to handle.
     */
    sealed class ViewEvent : UiEvent() {

        object Back : ViewEvent()

        data class ShowBookingCancelledDialog(
            val refund: Refund
        ) : ViewEvent()

        data class CancelConfirmation(
            val refund: Refund,
            val isMonthlyBooking: Boolean,
            val privateNetwork: Boolean
        ) : ViewEvent()

        data class LeaveReview(val bookingId: Int, val rating: Float) : ViewEvent()

        data class ChangeVehicle(
            val bookingVehicleId: Int,
            val requiresLicencePlate: Boolean
        ) : ViewEvent()

        object NavigationUnavailable : ViewEvent()

        data class ExtendBooking(val extendCheckoutFormModel: ExtendCheckoutFormModel) : ViewEvent()

        object HelpUnavailable : ViewEvent()

        data class ShowSelectPaymentMethod(
            val selectedPaymentId: Int?,
            val paymentMethodsInformation: PaymentMethodsInformation,
            val excludedPaymentType: List<PaymentType>,
        ) : ViewEvent()

        data class ShowSeasonTicket(val url: String? = null) : ViewEvent()

        data class Rebook(val model: CheckoutFormModel) : ViewEvent()
        data class ShowStreetView(val streetviewData: StreetviewData) : ViewEvent()
        data class ShowPhotos(val photos: List<Photo>, val photo: Photo) : ViewEvent()

        data class ShowBookingDetails(val booking: Booking, val isFromCheckout: Boolean = true) :
            ViewEvent()
    }

    /**
     * Effects wrapped in StateUpdate and assigned to dispatcher, not sent through dispatch.
     */
    sealed class ScreenEffect {
        data class OnOpenBookingReceipt(
            val retrievedReceiptResult: BookingReceiptRepository.Result,
        ) : ScreenEffect()

        data class RequestPermissionToOpenBookingReceipt(
            val receiptId: Int,
        ) : ScreenEffect()

        object BookingRefreshed : ScreenEffect()
        object ReceiptNotReady : ScreenEffect()
        data class OnOpenNavigationApp(val latLng: LatLng) : ScreenEffect()
    }

    /**
     * Used by refreshBooking: sets the booking, sends BookingRefreshed and reloads payments for a
     * non-null booking; the error is ignored, so a failed refresh leaves the booking null.
     */
    private inner class BookingRefreshCallback(
        private val bookingId: Int,
        private val model: DriverBookingDetailsViewModel
    ) : (Booking?, Throwable?) -> Unit {
        override fun invoke(booking: Booking?, error: Throwable?) {
            model.onBookingLoaded(booking)
            booking?.let { booking ->
                model.viewModelScope.launch {
                    model.loadBookingPayments(booking)
                }
            }
        }
    }


    /**
     * Passed to showError as the retry action; it calls fetchChargers again with the same booking
     * id.
     */
    private inner class FetchChargersRetry(
        private val bookingId: Int,
        private val model: DriverBookingDetailsViewModel
    ) : () -> Unit {
        override fun invoke() {
            model.fetchChargers(bookingId)
        }
    }

    fun fetchChargers(bookingId: Int) {
        viewModelScope.launch {
            when (val chargers = bookingRepository.getChargers(bookingId)) {

                is ApiResult.Failure -> showError(
                    chargers.error,
                    message = R.string.something_went_wrong,
                    retry = FetchChargersRetry(bookingId, this@DriverBookingDetailsViewModel),
                )

                is ApiResult.SuccessResult -> {
                    // postValue is used here, so the chargers are published by a posted update
                    // rather than set at once.
                    this@DriverBookingDetailsViewModel.chargers.postValue(chargers.value)
                }
            }
        }
    }

    fun getCountdownText(endDate: DateTime): String? {
        // When endDate.o() is false there is no countdown and null is returned.
        if (!endDate.o()) {
            return null
        }

        val duration = Duration(DateTime(), endDate)

        // Hours are h() divided by 3,600,000 and seconds are h() divided by 1,000, mod 60; minutes
        // are d() mod 60. For example, h() of 7,384,000 gives hours 2 and seconds 7,384 mod 60 =
        // 4.
        val hours = DurationFormatter.twoDigits((duration.h() / 3600000L).toInt())
        val seconds = DurationFormatter.twoDigits((duration.h() / 1000L).mod(60L).toInt())
        val minutes = DurationFormatter.twoDigits(duration.d().mod(60L).toInt())
        return application.getString(R.string.discount_countdown, hours, minutes, seconds)
    }

    /**
     * Always forces a refresh and runs no follow-up action, unlike loadBooking.
     */
    fun refreshBooking(bookingId: Int) {
        bookingRepository.getBooking(
            bookingId, true, callback = BookingRefreshCallback(
                bookingId, this@DriverBookingDetailsViewModel
            )
        )

    }

}
