package app.ui.dispatch

import app.viewstate.hide
import app.analytics4.Ampli
import app.camera3.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import ui.viewmodel.BaseViewModel
import app.checkout5.PreBookCheckoutFormModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import events.ViewModelEvent
import bookings.model.BookingStatus
import bookings.model.BookingsMadePage
import app.checkout.navigation.CheckoutCoordinator
import app.places3.Request
import app.booking.flow.BookingRepository
import app.booking.flow.StartStopSessionRepository
import app.providers2.SearchMetaData
import app.booking3.isFenbeRoOrPrivateNetwork
import bookings.model.LightBooking
import bookings.model.isActiveStartStopSession
import app.booking.ActionDispatcher
import app.booking.ui.CallbackDispatcher2

/**
 * Holds one bookings list per tab and loads them page by page, with at most one page request
 * tracked at a time.
 */
class BookingsListViewModel(
    val analytics: AnalyticsTracker,
    private val ampli: Ampli,
    private val bookingRepository: BookingRepository,
    private val startStopSessionRepository: StartStopSessionRepository,
    val driveUpCheckoutNavigator: CheckoutCoordinator,
) : BaseViewModel() {
    /**
     * Cancelled whenever a new page is requested. It stays null when nothing was sent, as for
     * signed-out users.
     */
    private var currentRequest: Request<*>? = null

    /**
     * Starts with a model so state is never null, which the !! in loadBookingPage relies on.
     */
    private val _bookingListModel = MutableLiveData<BookingsListModel>().apply {
        value = BookingsListModel()
    }
    val state: MutableLiveData<BookingsListModel>
        get() = _bookingListModel

    /**
     * copy() shares these mutable page lists, so every copy sees pages added or cleared later.
     */
    data class BookingsListModel(
        val uiState: BookingsUiState = BookingsUiState.Loaded,
        val activeBookingPages: MutableList<BookingsMadePage> = mutableListOf(),
        val upcomingBookingPages: MutableList<BookingsMadePage> = mutableListOf(),
        val pastBookingPages: MutableList<BookingsMadePage> = mutableListOf(),
        // the currently selected tab
        val activeFilter: BookingTab? = null,
    )

    sealed class BookingsUiState {
        data class Idle(val switchToActiveTabOnSuccess: Boolean = false) : BookingsUiState()
        /**
         * Set while a page is requested.
         */
        object Loading : BookingsUiState() {
            /** The state for a request of [page]; the list shows one loading state whatever the page. */
            operator fun invoke(page: Int): Loading = this
        }
        data class Error(val error: Throwable? = null) : BookingsUiState()
        companion object {
            /** A finished load: the idle state, in which the screen shows the loaded list. */
            val Loaded: BookingsUiState get() = Idle()
        }

        /** The receipt of [bookingMade] is to be opened (once). */
        data class ShowBookingMadeReceipt(val bookingMade: LightBooking) : BookingsUiState()

        /** The details of the car park of [bookingDetail] are to be opened (once). */
        data class ShowCarparkDetails(val bookingDetail: Any) : BookingsUiState()

        /** The review form for the car park [carparkId] named [carparkName] is to be opened (once). */
        data class ShowReviewForm(val carparkId: Int, val carparkName: String?) : BookingsUiState()

        /** A pre-book checkout is to be opened again for the first booking of the active tab. */
        object NavigateToCheckout : BookingsUiState()
    }

    sealed class BookingsListEvent : ViewModelEvent() {
        data class ShowBookingDetails(val booking: Booking) : BookingsListEvent()
        data class ShowFleetBookingDetails(val booking: Booking) : BookingsListEvent()
        data class SearchNearPastBookingListing(val searchMetaData: SearchMetaData, val title: String, val listingId: Int) : BookingsListEvent()
        data class OpenReBookCheckoutForPreBook(val formModel: PreBookCheckoutFormModel) : BookingsListEvent()
    }

    /**
     * Enum representing the available booking list tabs
     * @property position The position of the tab in the list
     */
    enum class BookingTab(val position: Int) {
        /**
         * Positions run 0 to 2 in tab order.
         */
        ACTIVE(position = 0),
        UPCOMING(position = 1),
        PAST_AND_CANCELLED(position = 2);

        companion object {
            const val TAB_ACTIVE = "active"
            const val TAB_PAST = "past"
            const val TAB_UPCOMING = "upcoming"
        }
    }

    init {
        driveUpCheckoutNavigator.bindViewModel(this@BookingsListViewModel)
    }

    /**
     * The error is ignored, so onBooking gets null on failure. The spinner is hidden before
     * onBooking runs.
     */
    fun loadBooking(bookingId: Int, onBooking: (Booking?) -> Unit) {
        // Show the loading spinner
        showLoading()

        val callback: (Booking?, Throwable?) -> Unit = { booking, _ ->
            // Hide the loading spinner
            hide()
            // Execute the callback block
            onBooking.invoke(booking)
        }
        // Fetch the booking from the server
        bookingRepository.fetchBookings(bookingId, false, false, callback)
    }

    /**
     * @param page the page the user requested
     * @param userChangedTab if true if the user requested this booking by clicking on a tab, in this case the
     * bookings list should be cleared before showing the results
     * if false, the user is requesting the next page to be loaded as they reach the end of the list, and so
     * we should append to the existing list
     */
    fun loadBookingPage(page: Int, forceReload: Boolean = false, userChangedTab: Boolean = forceReload) {
        // Cancel the current request
        currentRequest?.cancel()

        // Update the UI State to Loading
        _bookingListModel.value = _bookingListModel.value?.copy(uiState = BookingsUiState.Loading(page))

        // Load the bookings from the server
        val tabType = _bookingListModel.value!!.activeFilter ?: BookingTab.PAST_AND_CANCELLED
        // With no tab selected this falls back to past and cancelled, which asks for two statuses.
        val statuses = when (tabType) {
            BookingTab.ACTIVE -> listOf(BookingStatus.ACTIVE)
            BookingTab.UPCOMING -> listOf(BookingStatus.UPCOMING)
            BookingTab.PAST_AND_CANCELLED -> listOf(BookingStatus.PAST, BookingStatus.CANCELLED)
        }

        // Success needs both a page and no error. A null page with no error, as for signed-out
        // users, ends in the loaded state with nothing added.
        val callback: (BookingsMadePage?, Throwable?) -> Unit = { paged, throwable ->
            // Handle the paged response
            if (throwable == null && paged != null) {
                // Update the current state to loaded
                _bookingListModel.value = _bookingListModel.value?.copy(uiState = BookingsUiState.Loaded)

                // The page goes under the filter current when the response arrives, not the one it
                // was requested for.
                val model = _bookingListModel.value
                val filter = model?.activeFilter ?: BookingTab.PAST_AND_CANCELLED
                if (filter == BookingTab.ACTIVE) {
                    // A tab change replaces the list with this page, while a next-page load
                    // appends to it.
                    if (userChangedTab) model?.activeBookingPages?.clear()
                    model?.activeBookingPages?.add(paged)
                } else if (filter == BookingTab.UPCOMING) {
                    if (userChangedTab) model?.upcomingBookingPages?.clear()
                    model?.upcomingBookingPages?.add(paged)
                } else if (filter == BookingTab.PAST_AND_CANCELLED) {
                    if (userChangedTab) model?.pastBookingPages?.clear()
                    model?.pastBookingPages?.add(paged)
                }

                // Update the Booking list model
                _bookingListModel.value = model
            } else if (throwable == null) {
                // No page and no error: nothing to add, the list stays as it is
                _bookingListModel.value = _bookingListModel.value?.copy(uiState = BookingsUiState.Loaded)
            } else {
                // If an error occurred, show an error
                _bookingListModel.value = _bookingListModel.value?.copy(uiState = BookingsUiState.Error(throwable))
            }
        }

        // Fetch the booking pages from the server; signed out users get an empty response
        val repository = bookingRepository
        // For signed-out users the callback runs at once, before this returns.
        currentRequest = if (!repository.session.isAuthenticated()) {
            callback(null, null)
            null
        } else {
            // The handle is kept so the next call can cancel it.
            repository.bookingRemoteDataSource.getBookingsMade(page, statuses, false) { paged, throwable ->
                callback(paged, throwable)
            }
        }
    }

    /**
     * A tapped row: the full booking is fetched and its details screen requested, the EV one for
     * EV fleet and private network bookings. A failed fetch opens nothing. A running start/stop
     * session's row resumes its session screen instead.
     */
    fun onBookingTapped(booking: LightBooking) {
        if (booking.isActiveStartStopSession) {
            showLoading()
            return startStopSessionRepository.fetchSession(booking.id, { session, error -> ActionDispatcher(5, this)(session, error) }, true)
        }
        loadBooking(booking.id) { loaded ->
            if (loaded != null) {
                send(
                    if (loaded.isFenbeRoOrPrivateNetwork) BookingsListEvent.ShowFleetBookingDetails(loaded)
                    else BookingsListEvent.ShowBookingDetails(loaded)
                )
            }
        }
    }

    /** A past row's "Book again": the full booking is fetched and the pre-book checkout requested for its listing. */
    fun onBookAgainClicked(booking: LightBooking) = loadBooking(booking.id) { it?.let(CallbackDispatcher2(22, this)) }

    /** The row menu's receipt item: the screen opens the booking's receipt, then calls [onReceiptOpened]. */
    fun onBookingMenuItemReceiptTapped(booking: LightBooking) {
        _bookingListModel.value = _bookingListModel.value?.copy(uiState = BookingsUiState.ShowBookingMadeReceipt(booking))
    }

    /**
     * The row menu's cancel item: the booking's details screen is requested, where the
     * cancellation (reason and confirmation) is made.
     */
    fun onBookingMenuItemCancelTapped(booking: LightBooking) {
        onBookingTapped(booking)
    }

    /** The one-shot receipt state has been handled: back to the list. */
    fun onReceiptOpened() {
        _bookingListModel.value = _bookingListModel.value?.copy(uiState = BookingsUiState.Loaded)
    }

    /** The one-shot car park details state has been handled: back to the list. */
    fun onCarparkDetailsOpened() {
        _bookingListModel.value = _bookingListModel.value?.copy(uiState = BookingsUiState.Loaded)
    }

    /** The one-shot review form state has been handled: back to the list. */
    fun onReviewFormOpened() {
        _bookingListModel.value = _bookingListModel.value?.copy(uiState = BookingsUiState.Loaded)
    }

    override fun onCleared() {
        super.onCleared()
        currentRequest?.cancel()
        currentRequest = null

        // Unbind from the drive up navigator
        driveUpCheckoutNavigator.detach(this@BookingsListViewModel)
    }

    companion object {
        /** The first loaded page of [state]'s selected tab, as `BookingsListViewModel[state]`. */
        operator fun get(state: BookingsListModel): BookingsMadePage? = currentPage(state)

        // Helper method to get the first loaded page of the selected tab
        fun currentPage(state: BookingsListModel): BookingsMadePage? {
            // Check the current filter and return its first booking page
            return when (state.activeFilter ?: BookingTab.PAST_AND_CANCELLED) {
                BookingTab.ACTIVE -> state.activeBookingPages.firstOrNull()
                BookingTab.UPCOMING -> state.upcomingBookingPages.firstOrNull()
                BookingTab.PAST_AND_CANCELLED -> state.pastBookingPages.firstOrNull()
            }
        }
    }
}
