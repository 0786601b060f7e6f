/*
 * Picks which booking the home screen shows as current from a list of light bookings and streams
 * its UI state into the given collector. The list is grouped by status, then one source is chosen
 * in priority order: an active start-stop session, else the first active booking, else the
 * earliest upcoming booking by the comparator, else a fixed state with no booking. Each fetched
 * source is a channel flow fed by a repository callback and held open by awaitClose.
 */
package home.viewmodel

import app.driveup.listing.BookingComparator
import app.checkout3.ActionCallback
import app.checkout3.CallbackDispatcher
import app.dialog.SessionCallback
import bookings.session.ActiveStartStopSession as Session
import app.internal.providers.SerializerProvider
import app.places.search.BookingsByStatus
import app.providers2.DispatchingSupplier
import bookings.model.LightBooking
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import org.joda.time.DateTime
import parking.search.model.LazyProvider

class FlatMapLatestBookings(private val repository: HomeStateHolder) {
    suspend operator fun invoke(collector: FlowCollector<HomeViewModel.UiState.CurrentBookingState>, selection: List<LightBooking>) {
        val byStatus = BookingsByStatus.BookingsByStatusFactory.fromBookings(selection)
        val activeStartStop = byStatus.activeStartStop
        // An active start-stop session takes precedence over every other booking in the list.
        val flow = if (activeStartStop != null) {
            ParkingStateFlow(
                channelFlow<Session> {
                    repository.startStopSessionRepository
                        .fetchSession(activeStartStop.id, SessionCallback(this, repository), false)
                    awaitClose { LazyProvider(7)() }
                }
            )
        } else {
            val activeBookings = byStatus.activeBookings
            if (activeBookings.isNotEmpty()) {
                BookingStateFlow(
                    channelFlow<Booking?> {
                        // Only the first active booking is fetched, and its result reaches the
                        // channel through the callback dispatcher.
                        val booking = activeBookings.firstOrNull()
                        if (booking == null) {
                            trySend(null)
                        } else {
                            repository.bookingsRepository.fetchBookings(
                                booking.id,
                                false,
                                callback = { fetched, error -> CallbackDispatcher(1, repository, this)(fetched, error) }
                            )
                        }
                        awaitClose { DispatchingSupplier(6)() }
                    }
                )
            } else {
                // Sorting puts the upcoming booking chosen below at the head of the list.
                val upcoming = byStatus.upcomingBookings.sortedWith(BookingComparator(1))
                if (upcoming.isNotEmpty()) {
                    SwitchingFlowCollector(
                        channelFlow<Booking?> {
                            val booking = upcoming.firstOrNull()
                            val startDate = booking?.startDate
                            // The booking is fetched only if it has no start date or its start is
                            // not before the computed reference time; otherwise null is sent
                            // downstream.
                            if (booking != null && (startDate == null || !startDate.isBefore(DateTime().T(7)))) {
                                repository.bookingsRepository.fetchBookings(
                                    booking.id,
                                    false,
                                    callback = ActionCallback(2, repository, this)
                                )
                            } else {
                                send(null)
                            }
                            awaitClose { SerializerProvider(6)() }
                        },
                        0
                    )
                } else {
                    // With no active or upcoming booking, a single state with no booking is
                    // emitted.
                    flowOf(HomeViewModel.UiState.CurrentBookingState(booking = null))
                }
            }
        }
        // Suspends until the chosen flow completes, forwarding each state to the collector.
        collector.emitAll(flow)
    }
}
