package app.ui.dispatch

import app.viewstate.setError
import app.viewstate.setMaterialError
import app.viewstate.hide
import app.booking.ui.BookingAction
import advertising.padTwoDigits
import app.analytics4.Ampli
import ampli.PageViewed.PageName
import app.camera3.AnalyticsTracker
import analytics.checkout.CheckoutAnalytics
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booking.flow.BookingPaymentsRepository
import app.booking.flow.BookingReceiptRepository
import app.booking.flow.BookingReceiptRepository.ReceiptUriResult
import app.booking.flow.BookingRepository
import app.booking.flow.getBookingPayments
import app.booking.flow.retrieveReceiptUri
import app.booking.ui.BookingHelpNavigator
import app.booking3.canChangeVehicle
import app.dialog5.AlertDialogV2
import app.dialog5.SheetDialog
import app.format.MessageFormatter
import app.listing.data.countryCodeOrDefault
import app.listing.data.createMapSearchItem
import app.listing.model.Photo
import app.listing.view.MapItem
import app.location.LocationProvider
import app.payment.intent.UserManager
import app.viewstate.Event
import app.viewstate.cancelAll
import bookings.model.BookingPayment
import bookings.model.BookingStatus
import app.ev.domain.Charger
import app.checkout5.ExtendCheckoutFormModel
import app.checkout5.PreBookCheckoutFormModel
import com.google.android.gms.maps.model.LatLng
import com.soldevex.R
import com.soldevex.data.model.Result
import com.soldevex.data.model.domain.soldevex.PaymentType
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.listing.data.model.domain.soldevex.space.PaymentProvider
import com.soldevex.feature.listing.data.model.domain.soldevex.space.StreetviewData
import com.soldevex.feature.searchparking.data.model.defaultEndDateBaseOnStartDate
import com.soldevex.feature.searchparking.data.model.defaultStartDate
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import com.soldevex.networkutil.ApiResult
import app.listing.barrier.ListingDetailsExtras
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import navigation.NavigationEvent
import org.joda.time.DateTime
import org.joda.time.Duration
import payment.Refund
import app.account.PaymentMethodsInformation
import app.booking3.monthlyWithEditablePayment
import checkout.model2.CheckoutContractResult
import com.soldevex.data.manager.payment.GooglePayConfig
import request.CancelRequest
import request.UpdatePaymentSourceRequest
import app.bookings.updatePaymentSourceSuspend
import com.soldevex.data.model.toResource
import app.providers2.SearchMetaData
import analytics.AnalyticsProvider.FIREBASE

class DriverBookingDetailsViewModel(
    private val application: Application,
    val analytics: AnalyticsTracker,
    private val ampli: Ampli,
    private val locationManager: LocationProvider,
    private val quickDriverBookingHelpDialogFactory: BookingHelpNavigator,
    val bookingRepository: BookingRepository,
    private val bookingReceiptRepository: BookingReceiptRepository,
    private val bookingPaymentsRepository: BookingPaymentsRepository,
    userManager: UserManager,
    jpTextFactory: MessageFormatter,
    @JvmField val holidayExtraViewModelImpl: HolidayExtraViewModel,
) :
    OpenBarrierViewModel(locationManager, jpTextFactory, application, bookingRepository) {

    /**
     * ViewEvents are wrapped in Event and set on viewEvent. ViewEffects go through emitOnce.
     */
    sealed class ViewEvent {
        data class RequestPermissionToOpenBookingReceipt(val receiptId: Int) : ViewEvent()
        object BookingRefreshed : ViewEvent()
        data class OnOpenBookingReceipt(val retrievedReceiptResult: ReceiptUriResult) : ViewEvent()
        data class OnOpenNavigationApp(val latLng: LatLng) : ViewEvent()
        object ReceiptUnavailable : ViewEvent()
    }

    sealed class ViewEffect : NavigationEvent() {
        object DismissEffect : ViewEffect()
        data class ShowBookingDetails(val booking: Booking, val isFromCheckout: Boolean = true) : ViewEffect()
        data class ShowBookingCancelledDialog(val refund: Refund) : ViewEffect()
        data class CancelConfirmation(val refund: Refund, val isMonthlyBooking: Boolean, val privateNetwork: Boolean) : ViewEffect()
        data class Rebook(val model: PreBookCheckoutFormModel) : ViewEffect()
        data class ShowPhotos(val photos: List<Photo>, val photo: Photo) : ViewEffect()
        data class ShowStreetView(val streetviewData: StreetviewData) : ViewEffect()
        data class LeaveReview(val bookingId: Int, val rating: Float) : ViewEffect()
        data class ExtendBooking(val extendCheckoutFormModel: ExtendCheckoutFormModel) : ViewEffect()
        data class ChangeVehicle(val bookingVehicleId: Int, val requiresLicencePlate: Boolean, val countryCode: String) : ViewEffect()
        object ShowCannotModifyBooking : ViewEffect()
        object ShowCancelNotAllowed : ViewEffect()
        data class SearchNearPastBookingListing(val searchMetaData: SearchMetaData, val title: String, val listingId: Int) :
            ViewEffect()

        data class ShowSelectPaymentMethod(
            val selectedPaymentId: Int?,
            val paymentMethodsInformation: PaymentMethodsInformation,
            val excludedPaymentType: List<PaymentType>,
            val isStripe: Boolean,
            val paymentProvider: PaymentProvider?
        ) : ViewEffect()

        data class ShowSeasonTicket(val url: String?) : ViewEffect()
        data class ShowListingDetails(val model: ListingDetailsExtras) : ViewEffect()
        data class ShowAutoPay(val countryCode: String) : ViewEffect()
    }

    /**
     * Most handlers read the current booking from here and do nothing while it is null.
     */
    val bookingLiveData: MutableLiveData<Booking> = MutableLiveData()

    internal val bookingPaymentsLiveData = MutableLiveData<List<BookingPayment>>()

    private val refundLiveData = MutableLiveData<User>()

    private val messageLiveData = MutableLiveData<String>()
    val chargersLiveData = MutableLiveData<List<Charger>>()
    val chargersLiveDataView: LiveData<List<Charger>> = chargersLiveData

    /** One-off view events for the screen, each wrapped in an [Event]. */
    val viewEvent = MutableLiveData<Event<ViewEvent>>()

    private var refundJob: Job? = null
    private var cancelJob: Job? = null

    /** The refund of the last cancel summary, which the cancel confirmation shows; null before one or after a failed one. */
    var pendingRefund: Refund? = null

    var isRemoveVat = false

    /**
     * isRemoveVat stays false until the user fetch calls back.
     */
    init {
        userManager.fetchUser(false) { user ->
            isRemoveVat = user?.isRemoveVat == true
            // The user's payment methods are what the payment method choice offers (onChangePaymentMethodClicked).
            refundLiveData.value = user
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Both jobs are cancelled and cleared when the view model is destroyed.
        refundJob?.cancel()
        refundJob = null
        cancelJob?.cancel()
        cancelJob = null
    }

    /**
     * A failed load sets the payments to null rather than keeping stale ones. This suspend call is
     * expected never to return Loading, so Loading throws.
     */
    private suspend fun loadBookingPayments(booking: Booking) {
        when (val result = bookingPaymentsRepository.getBookingPayments(booking.id)) {
            is Result.Success -> bookingPaymentsLiveData.value = result.value
            is Result.Error -> bookingPaymentsLiveData.value = null
            is Result.Loading -> throw IllegalStateException()
        }
    }

    /**
     * Ends a repository call's loading state: nothing while it is loading; on success the spinner goes,
     * [onComplete] runs and the booking is loaded again; on failure the spinner goes and the error is shown.
     */
    private fun dispatchLoadingActionIfComplete(state: Result<*>, onComplete: (() -> Unit)? = null) {
        when (state) {
            is Result.Loading -> Unit
            is Result.Success -> {
                hide()
                onComplete?.invoke()
                bookingLiveData.value?.let { loadBookingDetails(it.id) }
            }
            is Result.Error -> {
                hide()
                state.error?.let { showError(null, it) }
            }
        }
    }

    /** Shows [error] in the material error dialog titled [headerRes], with [retryAction] as its retry. */
    private fun showMaterialError(error: Throwable, retryAction: () -> Unit, headerRes: Int) {
        setMaterialError(error, headerRes, retryAction)
    }

    /** The booking's extras (holiday extras) form, under the name the details screen uses. */
    val holidayExtraViewModel: HolidayExtraViewModel
        get() = holidayExtraViewModelImpl

    /** The booking's extras, for the details screen's extras card. */
    val extrasLiveData: LiveData<List<checkout.model2.BookingExtra>>
        get() = holidayExtraViewModelImpl.extras

    /** Requests the details screen sends to this view model. */
    sealed class Command {
        /** The driver gave the booking [rating] stars on the details screen. */
        data class RateBooking(val bookingId: Int, val rating: Float) : Command()
    }

    /** Carries out a [Command] from the screen: a star rating opens the review form with that rating. */
    fun sendRequest(command: Command) {
        when (command) {
            is Command.RateBooking -> emitOnce(ViewEffect.LeaveReview(command.bookingId, command.rating))
        }
    }

    /** The booking was extended (the extension's booking id comes back): its details are fetched again. */
    fun onBookingExtended(bookingId: Int) = loadBookingDetails(bookingId, forceRefresh = true)

    /** Drops the screen's pending events, so a flow left half-way (the vehicle check) does not resume. */
    fun resetFlow() {
        delegateEvents.cancelAll()
    }

    /** Loads the shown booking again, from the server when [forceRefresh]. */
    fun refreshBooking(forceRefresh: Boolean) {
        bookingLiveData.value?.let { loadBookingDetails(it.id, forceRefresh = forceRefresh) }
    }

    /** The screen's contact-support link: the help navigator opens support. */
    fun onContactSupportClicked() = emitOnce(BookingHelpNavigator.NavCommand.ContactSupport)

    var refund: Refund? = null

    var receiptId: Int? = null

    fun requestRebook(booking: Booking) {
        analytics.logEvent(R.string.rebook_click, FIREBASE)
        // Purchase tracking runs before the rebook effect is emitted. The form carries the
        // booking's EV charging flag.
        CheckoutAnalytics.trackPurchase(
            analytics = analytics,
            listing = booking.listing,
            driverTotal = booking.driverTotal
        )

        with(booking) {
            val rebookModel = PreBookCheckoutFormModel(
                listingId = listing.id,
                listingDisplayId = listing.displayIdSafe,
                evMode = evCharging
            )
            emitOnce(ViewEffect.Rebook(rebookModel))
        }
    }

    fun retrieveBookingReceipt(bookingId: Int) {
        showLoading()
        viewModelScope.launch {
            // Loading is hidden before the result is handled, so it closes on both success and
            // error. An error offers only a close button, pointing to the invoice.
            bookingReceiptRepository.retrieveReceiptUri(bookingId)
                .also { hide() }
                .also { result ->
                    when (result) {
                        is ApiResult.SuccessResult -> viewEvent.value =
                            Event(ViewEvent.OnOpenBookingReceipt(result.value))

                        is ApiResult.ErrorResult -> setError(AlertDialogV2.Builder().apply {
                            messageRes = R.string.use_invoice_instead
                            footnoteRes = R.string.use_invoice_instead_desc
                            negativeButtonRes = R.string.close
                            negativeHandler = null
                        })
                    }
                }
        }
    }

    fun showCancelDialog(isDismissible: Boolean) {
        analytics.logEvent(R.string.cancel_booking, FIREBASE)
        // The click is logged even when no booking is loaded and nothing is shown.
        val booking = bookingLiveData.value ?: return
        when (booking.status) {
            BookingStatus.ACTIVE,
            BookingStatus.UPCOMING -> {
                // A null driveUp counts like a drive-up booking, so only a driveUp of false can
                // open the sheet.
                if (bookingLiveData.value?.driveUp == false) {

                    // The dismissible sheet carries no booking. The cancel sheet needs the booking
                    // and the US flag.
                    val dialogDelegate =
                        if (isDismissible) quickDriverBookingHelpDialogFactory.Dismiss(this)
                        else quickDriverBookingHelpDialogFactory.Cancel(
                            navigationRequester = this,
                            dialogRequester = this,
                            booking = booking,
                            isUsBooking = isUsBooking()
                        )
                    emitOnce(SheetDialog.SheetBuilder(dialogDelegate))
                } else {
                    emitOnce(ViewEffect.ShowCannotModifyBooking)
                }
            }
            else -> {
                emitOnce(ViewEffect.ShowCannotModifyBooking)
            }
        }
    }

    fun onMediaSelected(media: MapItem) {
        when (media) {
            is MapItem.PhotoStack -> {
                // previewPosition must be a valid index into photos, or this throws.
                ViewEffect.ShowPhotos(media.photos, media.photos[media.previewPosition])
            }
            is MapItem.Streetview -> {
                ViewEffect.ShowStreetView(media.streetviewData)
            }
            else -> null
        }?.let {
            emitOnce(it)
        }
    }

    /** The pull-to-refresh state the screen shows: false once a (re)load has brought the booking. */
    val callbacks = MutableLiveData<Event<Boolean>>()

    fun onBookingLoaded(booking: Booking){
        bookingLiveData.value = booking
        // The payments shown with the booking are those of the booking just loaded.
        viewModelScope.launch { loadBookingPayments(booking) }
        callbacks.value = Event(false)
        viewEvent.value = Event(ViewEvent.BookingRefreshed)
    }

    fun loadBookingDetails(bookingId: Int, action: BookingAction? = null, forceRefresh: Boolean = true) {
        // -1 marks a missing booking, so the screen is closed
        if (bookingId == -1) {
            emitOnce(NavigationEvent.Close)
            return
        }
        // onBookingLoaded runs before the action, so the action handlers below read the freshly
        // loaded booking from bookingLiveData.
        bookingRepository.getBookingDetails(bookingId, forceRefresh) { booking ->
            onBookingLoaded(booking)
            when (action) {
                BookingAction.Extend -> onExtendClicked()
                BookingAction.Rebook -> requestRebook(booking)
                BookingAction.Cancel -> showCancelDialog(false)
                BookingAction.ChangeVehicle -> onChangeVehicleClicked()
                null, BookingAction.NoAction, BookingAction.AccessInfo -> Unit
            }
        }
    }

    fun submitRating(rating: Int) {
        bookingLiveData.value?.let { b ->
            showLoading()
            bookingRepository.submitRating(b.id, rating) { state ->
                dispatchLoadingActionIfComplete(state)
            }
        }
    }

    fun cancelBooking(request: CancelRequest) {
        bookingLiveData.value?.let { b ->
            showLoading()
            bookingRepository.cancel(bookingId = b.id,
                cancelRequest = request,
                callback = { state ->
                    dispatchLoadingActionIfComplete(state) {
                        // After a cancel completes, the stored payments for this booking are
                        // cleared.
                        viewModelScope.launch { bookingPaymentsRepository.clearFor(b.id) }
                    }
                })
        }
    }

    fun refreshBookingDetails() {
        analytics.logEvent(R.string.refresh_booking_details, FIREBASE)
        viewModelScope.launch {
            // Only the payments are reloaded, not the booking. With no booking loaded this does
            // nothing.
            bookingLiveData.value?.let { loadBookingPayments(it) }
        }
    }

    fun onChangeVehicleClicked() {
        bookingLiveData.value?.let { booking ->
            if (booking.canChangeVehicle()) {
                // With no vehicle, or when canChangeVehicle is false, the click is ignored. A null
                // hasAnpr is treated as not needing a plate.
                booking.vehicle?.let { vehicle ->
                    analytics.logEvent(R.string.change_vehicle_booking_details, FIREBASE)

                    emitOnce(
                        ViewEffect.ChangeVehicle(
                            bookingVehicleId = vehicle.id,
                            requiresLicencePlate = booking.listing.hasAnpr
                                ?: false,
                            countryCode = countryCodeOrDefault(booking.listing)
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns null when no booking is loaded. The page view is logged even when the extension is
     * refused.
     */
    fun onExtendClicked() = bookingLiveData.value?.let { booking ->
        ampli.pageViewed(PageName.PAST_BOOKING_DETAILS)

        val isInfinite = booking.isInfinite
        val extendFormModel = ExtendCheckoutFormModel(booking.id)

        // A null isInfinite is treated as extendable.
        if (isInfinite == true) {
            setError(AlertDialogV2.Builder().apply {
                footnoteRes = R.string.cannot_extend_booking
                negativeButtonRes = R.string.close
                negativeHandler = null
            })
        } else {
            CheckoutAnalytics.trackPurchase(
                analytics = analytics,
                listing = booking.listing,
                driverTotal = booking.driverTotal
            )
            emitOnce(ViewEffect.ExtendBooking(extendFormModel))
        }
    }



    fun fetchChargers(bookingId: Int) {
        viewModelScope.launch {
            when (val result = bookingRepository.getChargers(bookingId)) {
                is ApiResult.SuccessResult -> {
                    // postValue is used, so the update reaches observers on the main thread.
                    chargersLiveData.postValue(result.value)
                }
                is ApiResult.ErrorResult -> {
                    showMaterialError(
                        error = result.error,
                        retryAction = { fetchChargers(bookingId) },
                        headerRes = R.string.cannot_stop_charging
                    )
                }
            }
        }
    }

    /**
     * Hours are not wrapped, so a booking ending two days away shows 48 or more. For 1 h 5 min 30
     * s left, standardMinutes is 65 and 65 mod 60 gives "05"; standardSeconds is 3930 and 3930 mod
     * 60 gives "30". An end date at or before now gives null.
     */
    fun formatTimeRemaining(endDate: DateTime): String? {
        return if (endDate.isAfterNow) {
            val remainingTime = Duration(DateTime(), endDate)
            val hours = remainingTime.standardHours.toInt().padTwoDigits()
            val minutes = remainingTime.standardMinutes.mod(60L).toInt().padTwoDigits()
            val seconds = remainingTime.standardSeconds.mod(60L).toInt().padTwoDigits()
            application.getString(R.string.time_format, hours, minutes, seconds)
        } else {
            null
        }
    }

    /**
     * The listing's country always wins. Only when it is missing does an enabled location service
     * count the booking as US; with location services off it is not US.
     */
    fun isUsBooking() = (bookingLiveData.value?.listing?.address?.country
        ?: if (locationManager.isLocationServicesOn()) "US" else null) == "US"

    fun onReviewClicked(upcomingTnc: Boolean){
        analytics.logEvent(R.string.review_clicked, FIREBASE)
        when {
            // An UPCOMING booking created more than a day ago, opened without upcomingTnc, is
            // refused with ShowCancelNotAllowed and nothing is navigated. EV fleet bookings skip
            // the refusal and fall through to navigation.
            bookingLiveData.value?.status == BookingStatus.UPCOMING &&
                    (bookingLiveData.value?.createdAt?.isBefore(DateTime().minusDays(1)) == true && !upcomingTnc) -> {
                if (bookingLiveData.value?.isFenbeRo != true) {

                    emitOnce(ViewEffect.ShowCancelNotAllowed)
                    return
                }
            }
        }

        // Navigation opens only when the listing has a location.
        bookingLiveData.value?.listing?.location?.let {
            viewEvent.value = Event(ViewEvent.OnOpenNavigationApp(it))
        }
    }

    fun requestReceiptPermission(receiptId: Int) {
        // The id is kept so it is still known after the permission answer comes back.
        this.receiptId = receiptId
        analytics.logEvent(R.string.receipt_clicked, FIREBASE)
        viewEvent.value = Event(ViewEvent.RequestPermissionToOpenBookingReceipt(receiptId))
    }

    /**
     * The "change" link under the payment method: a monthly booking whose payment can be edited
     * offers the payment method choice (Google Pay, parking credit and multi-use left out); it
     * needs the booking's payment method and the user's methods, else the tap does nothing. Any
     * other booking opens its receipt.
     */
    fun onChangePaymentMethodClicked() {
        val booking = bookingLiveData.value ?: return
        if (booking.monthlyWithEditablePayment()) {
            val method = booking.paymentMethod ?: return
            val user = refundLiveData.value ?: return
            val excluded = listOf(PaymentType.GOOGLE_PAY, PaymentType.PARKING_CREDIT, PaymentType.MULTI_USE)
            emitOnce(
                ViewEffect.ShowSelectPaymentMethod(
                    selectedPaymentId = method.id,
                    paymentMethodsInformation = PaymentMethodsInformation.createWithUser(application, user, excluded, GooglePayConfig.Status.UNKNOWN),
                    excludedPaymentType = excluded,
                    isStripe = booking.listing.paymentProvider?.name?.lowercase() == "stripe",
                    paymentProvider = booking.listing.paymentProvider,
                )
            )
        } else {
            onReceiptClicked()
        }
    }

    /**
     * The driver picked [paymentSourceId] in the payment method choice: the booking is paid from it from now on,
     * and loaded again; a refused change shows its error.
     */
    fun onPaymentMethodSelected(paymentSourceId: Int) {
        val booking = bookingLiveData.value ?: return
        showLoading()
        viewModelScope.launch {
            val remote = bookingPaymentsRepository.remoteDataSource
            val result = remote.remoteRequestHandler.doJpApiCall("task_update_payment_source") {
                remote.updatePaymentSourceSuspend(booking.id, UpdatePaymentSourceRequest(paymentSourceId))
            }
            dispatchLoadingActionIfComplete(result.toResource())
        }
    }

    /** A checkout for this space ended with [result]: the booking it made is loaded (nothing when none was made). */
    fun getBookingForSpace(result: CheckoutContractResult) {
        result.bookingId?.let { loadBookingDetails(it) }
    }

    fun onReceiptClicked(){
        bookingLiveData.value?.receiptId?.let {
            // Receipt ids of zero or less are ignored.
            if(it>0){
                requestReceiptPermission(it)
            }
        }
    }

    fun onBookAgainClicked() = bookingLiveData.value?.let {
        // requestRebook also logs rebook_click, so this path sends that event twice.
        if (it.bookAgainEligible) {
            with(analytics) {
                logEvent(R.string.rebook_click, FIREBASE)
                logEvent(R.string.book_again_clicked, FIREBASE)
                requestRebook(it)
            }
        } else {
            ampli.trackSearchNearListing(it.listing.id)
            // The search window starts at the default start date, and its end is derived from that
            // same start.
            val startTime = defaultStartDate()
            emitOnce(
                ViewEffect.SearchNearPastBookingListing(
                    searchMetaData = SearchMetaData(
                        destination = PlaceItem.createMapSearchItem(it.listing),
                        dateStart = startTime,
                        dateEnd = defaultEndDateBaseOnStartDate(startTime)
                    ),
                    title = it.listing.title,
                    listingId = it.listing.id
                )
            )
        }
    }


    /** The EV screen's checkout launches (a pre-book or an extension), each delivered once. */
    val checkoutEvent = MutableLiveData<Event<viewmodel.CheckoutEvent>>()

    /** Each emission asks the EV screen to have the driver check the booking's vehicle before access. */
    val showCheckVehicleDialog = MutableLiveData<Booking>()

    /** Whether the EV screen's drop-down under the address is open. */
    val isDropViewExpanded = MutableLiveData(false)

    /** A pre-book checkout started from the EV screen ended with [result]: the booking it made is loaded. */
    fun on_checkout_activity_result(result: CheckoutContractResult) = getBookingForSpace(result)

    /** An extension checkout ended for the booking [bookingId]: the booking is fetched again. */
    fun on_extend_checkout_result(bookingId: Int) = onBookingExtended(bookingId)

    /** The storage permissions asked for a receipt were granted: the receipt asked for is retrieved. */
    fun onStoragePermissionsGranted() {
        receiptId?.let { retrieveBookingReceipt(it) }
    }

    /** A tap on the address opens or closes the drop-down under it. */
    fun on_toggle_drop_view_click() {
        isDropViewExpanded.value = isDropViewExpanded.value != true
    }

    /** The EV screen's main action: with a booking loaded, the driver is asked to check its vehicle first. */
    fun on_primary_button_click() {
        bookingLiveData.value?.let { showCheckVehicleDialog.value = it }
    }
}
