package home.viewmodel

import android.app.Application
import app.analytics4.Ampli
import app.booking.flow.BookingRepository
import app.booking.flow.StartStopSessionRepository
import app.camera3.AnalyticsTracker
import app.format.MessageFormatter
import app.location.LocationProvider
import bookings.model.BookingStatus
import bookings.model.BookingsMadePage
import home.viewmodel.HomeViewModel.UiState.CurrentBookingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest

/**
 * Home screen state that outlives a single collection: the booking card to show, worked out from
 * the cached recent bookings and the remote active/upcoming bookings.
 */
class HomeStateHolder(
    val bookingsRepository: BookingRepository,
    val startStopSessionRepository: StartStopSessionRepository,
    val locationManager: LocationProvider,
    val jpTextFactory: MessageFormatter,
    val analytics: AnalyticsTracker,
    val ampli: Ampli,
    val application: Application,
    val applicationScope: CoroutineScope,
) {
    /** Statuses of the bookings that can fill the current booking card. */
    val activeStatuses: List<BookingStatus> = listOf(BookingStatus.ACTIVE, BookingStatus.UPCOMING)

    /**
     * Cached active bookings and remotely fetched ones are merged (cached entry wins per id, latest
     * start first); the latest merge picks the session or booking to show. Failures on either side
     * count as no bookings, and a failure while picking gives an empty state.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val activeBookings: Flow<CurrentBookingState> =
        combine(
            ActiveBookingFlow(bookingsRepository.getRecentBookings(), this)
                .catch { LocalActiveBookingsRecovery()(this, it) },
            BookingListFlow(channelFlow<BookingsMadePage?> { RemoteActiveBookingsFetch(this@HomeStateHolder)(this) })
                .catch { RemoteActiveBookingsRecovery()(this, it) },
        ) { cached, remote -> CurrentBookingsDataCoroutine(cached, remote)() }
            .transformLatest { selection -> FlatMapLatestBookings(this@HomeStateHolder)(this, selection) }
            .catch { ErrorHandlingCoroutine(this, it)() }
}
