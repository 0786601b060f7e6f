package com.soldevex.feature.bookings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.soldevex.data.task.RetrofitRequest
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import ff.UiEvent
import gi.BookingError
import gi.BookingPage
import bookings.model.BookingStatus
import ih.Outcome
import app.booking.flow.BookingRepository
import app.booking.flow.StartStopSessionRepository
import lm.Cancellable
import ph.BookingItem
import tf.BaseViewModel
import ti.EventBus
import uf.DialogDispatcher
import yi.CheckoutFormModel
import zg.AnalyticsTracker
import com.soldevex.networkutil.exceptions.NetworkException

class DriverBookingsListViewModel(
    private val analytics: AnalyticsTracker,
    private val bookingRepository: BookingRepository,
    private val startStopSessionRepository: StartStopSessionRepository,
    private val eventBus: EventBus
) : BaseViewModel() {

    // region properties
    /**
     * Mutable backing property for the ViewModel State
     */
    private val _state: MutableLiveData<BookingsListModel> =
        MutableLiveData<BookingsListModel>().apply { value = BookingsListModel() }

    /**
     * The ViewModel State for the Bookings List
     * @see BookingsListModel
     */
    val state: LiveData<BookingsListModel> get() = _state
    // endregion

    // region nested types
    /**
     * Filter to apply when retrieving bookings from the repository.
     * @see BookingRepository.fetchBookings
     */
    enum class BookingFilter(val position: Int) {
        ACTIVE(0),
        UPCOMING(1),
        PAST_AND_CANCELLED(2);

        companion object
    }

    /**
     * Various UI States for this ViewModel.
     */
    sealed class UiState {
        object Ready : UiState()
        data class Loading(val page: Int) : UiState()
        /**
         * error is null when the repository returns neither a page nor a throwable.
         */
        data class Error(val error: Throwable? = null) : UiState()
        object Idle : UiState()
    }

    /**
     * The strongly typed model that represents the ViewModel's State.
     *
     * @property activeFilter The active Bookings Filter used to as a parameter to retrieve bookings from the repository.
     * @property activeBookingPages A collection of fetched Active pages.
     * @property upcomingBookingPages A collection of fetched Upcoming pages.
     * @property pastBookingPages A collection of fetched Past or Cancelled pages.
     * @property uiState The current UI state.
     */
    data class BookingsListModel(
        val uiState: UiState = UiState.Ready,
        val activeBookingPages: MutableList<BookingPage> = mutableListOf(),
        val upcomingBookingPages: MutableList<BookingPage> = mutableListOf(),
        val pastBookingPages: MutableList<BookingPage> = mutableListOf(),
        val activeFilter: BookingFilter? = null
    )

    /**
     * Unidirectional Sealed UI Events intended for the View to handle.
     * @see UiEvent
     * @see ShowBookingDetails
     * @see OpenReBookCheckoutForPreBook
     */
    sealed class NavigationEvent : UiEvent() {
        /**
         * Navigation event to show the fleet booking details.
         * @property booking The  booking object
         */
        data class ShowFleetBookingDetails(val booking: Booking) : NavigationEvent()

        /**
         * Navigation event to show the booking details.
         * @property booking The booking object
         */
        data class ShowBookingDetails(val booking: Booking) : NavigationEvent()

        /**
         * Navigation event to send the user to the Re-Book checkout.
         * @property formModel The Checkout Form Model used as arguments for the navigation event.
         * @see CheckoutFormModel
         */
        data class OpenReBookCheckoutForPreBook(val formModel: CheckoutFormModel) :
            NavigationEvent()
    }
    // endregion

    // region ViewModel properties
    private var activeRequest: Cancellable<Outcome<MutableList<BookingItem>, BookingError>>? = null
    // endregion

    // region ViewModel functions
    init {
        // Paired with unregister in onCleared so the bus does not keep a cleared ViewModel
        // registered.
        eventBus.register(this)
    }

    /**
     * Page 1 replaces the list with just the new page. Later pages are added to the given list in
     * place and that same list is returned. For example, [p1, p2] with page 3 gives [p1, p2, p3],
     * and any list with page 1 gives [p1'].
     */
    private fun appendBooking(
        page: Int,
        bookings: MutableList<BookingPage>,
        bookingPage: BookingPage
    ) = if (page == 1) {
        mutableListOf(bookingPage)
    } else {
        // copy() is shallow, so adding here also changes the list held by the model that was
        // published before.
        bookings.add(bookingPage); bookings
    }

    /**
     * Returns the last fetched page for the current filter, with null treated as
     * PAST_AND_CANCELLED. Returns null when nothing has been fetched for that filter yet.
     */
    private fun getCurrentBookingPage(state: BookingsListModel): BookingPage? =
        when (state.activeFilter ?: BookingFilter.PAST_AND_CANCELLED) {
            BookingFilter.ACTIVE -> state.activeBookingPages.lastOrNull()
            BookingFilter.UPCOMING -> state.upcomingBookingPages.lastOrNull()
            BookingFilter.PAST_AND_CANCELLED -> state.pastBookingPages.lastOrNull()
        }

    /**
     * Loads bookings into the view model state by launching an asynchronous network request on the
     * specified page. The page is used to determine if the response should be appended to an
     * existing set of pages (infinite scroll).
     * @param page The API page to fetch starting from 1.
     * @param reload Determines whether it should wipe the current data on this view model and start fresh.
     */
    fun loadBookings(page: Int, reload: Boolean) {
        // Cancel any request still in flight so a slower earlier response cannot overwrite the
        // state for a newer page or filter.
        activeRequest?.cancel()
        // Loading is published before the filter is read, so the view shows the page being fetched
        // right away.
        _state.value = _state.value?.copy(uiState = UiState.Loading(page))
        // Get the active Page filter or default
        val state: BookingsListModel = checkNotNull(_state.value)
        // Determine which filter to apply
        val filter: List<BookingStatus> = when (state.activeFilter ?: BookingFilter.PAST_AND_CANCELLED) {
            // A null activeFilter fetches past and cancelled bookings, and the callback stores
            // them as past and cancelled pages.
            BookingFilter.ACTIVE -> listOf(BookingStatus.ACTIVE)
            BookingFilter.UPCOMING -> listOf(BookingStatus.UPCOMING)
            BookingFilter.PAST_AND_CANCELLED -> listOf(
                BookingStatus.PAST,
                BookingStatus.CANCELLED
            )
        }
        activeRequest =
            bookingRepository.fetchBookings(page, filter, false) { bookingPage, throwable ->
                if (bookingPage != null) {
                    // The callback reads the state as it is when the response arrives, so the page
                    // is stored under whichever filter is active at that moment.
                    checkNotNull(_state.value).copy()
                        .run {
                            // Wipe the existing data lists
                            if (reload) copy(
                                activeBookingPages = mutableListOf(),
                                upcomingBookingPages = mutableListOf(),
                                pastBookingPages = mutableListOf()
                            ) else this
                        }
                        .run { if (throwable != null) copy(uiState = UiState.Error(throwable)) else copy(uiState = UiState.Idle) }
                        .apply {
                            // A null filter is treated as PAST_AND_CANCELLED
                            when (activeFilter ?: BookingFilter.PAST_AND_CANCELLED) {
                                // A page that comes with a throwable is still appended, even
                                // though uiState becomes Error.
                                BookingFilter.ACTIVE -> _state.value = copy(
                                    activeBookingPages = appendBooking(
                                        page,
                                        this.activeBookingPages,
                                        bookingPage
                                    )
                                )
                                BookingFilter.UPCOMING -> _state.value = copy(
                                    upcomingBookingPages = appendBooking(
                                        page,
                                        this.upcomingBookingPages,
                                        bookingPage
                                    )
                                )
                                BookingFilter.PAST_AND_CANCELLED -> _state.value = copy(
                                    pastBookingPages = appendBooking(
                                        page,
                                        this.pastBookingPages,
                                        bookingPage
                                    )
                                )
                                else -> {}
                            }
                        }
                    // Show the error dialog if a network error occurred on a reload and bookings are shown
                    if (throwable is RetrofitRequest.NetworkException && reload) {
                        // A network error on a reload shows a dialog only when the current filter
                        // already has bookings to show. Its retry reloads from page 1.
                        val bookingPage = checkNotNull(_state.value)
                            .let { state -> getCurrentBookingPage(state) }
                        if (bookingPage?.bookings.isNullOrEmpty().not()) {
                            DialogDispatcher.show(
                                this,
                                throwable
                            ) { loadBookings(1, true) }
                        }
                    }
                } else { // Something went wrong with this request
                    // No page and no error, as for signed-out users, ends in Idle with nothing
                    // added, and no dialog is shown.
                    _state.value = _state.value?.copy(uiState = if (throwable == null) UiState.Idle else UiState.Error(throwable))
                    // We only want to retry in this context if the error is a network error and this is not the first page.
                    val retry =
                        ((throwable is RetrofitRequest.NetworkException) && page > 1)
                    // Errors that are not network errors always show a dialog. Network errors show
                    // one only after page 1, and the retry fetches that same page without a
                    // reload. For example, a network error on page 1 only sets Error, while one on
                    // page 3 offers a retry of page 3.
                    if (throwable != null && (throwable !is RetrofitRequest.NetworkException || retry)) {
                        // Show error if it's not a network error or it's a network error and it should retry
                        DialogDispatcher.show(
                            this,
                            throwable
                        ) { loadBookings(page, false) }
                    }
                }
            }
    }

    override fun onCleared() {
        super.onCleared()
        activeRequest?.cancel()
        eventBus.unregister(this)
    }
    // endregion
}
