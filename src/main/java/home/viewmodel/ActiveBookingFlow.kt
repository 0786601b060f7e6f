/*
 * Turns each cached recent-bookings result into the list of its bookings whose status is among the
 * holder's active statuses, passing one list downstream per upstream value through the nested
 * filter collector.
 */
package home.viewmodel

import booking.cache.RecentBookingsCacheEntry
import bookings.model.LightBooking
import com.soldevex.data.model.Result
import com.soldevex.data.model.getValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActiveBookingFlow(
    private val source: Flow<Result<RecentBookingsCacheEntry>>,
    private val repository: HomeStateHolder
) : Flow<List<LightBooking>?> {
    override suspend fun collect(collector: FlowCollector<List<LightBooking>?>) {
        source.collect(ActiveBookingFilter(collector, repository))
    }

    class ActiveBookingFilter(
        private val downstream: FlowCollector<List<LightBooking>?>,
        private val repository: HomeStateHolder
    ) : FlowCollector<Result<RecentBookingsCacheEntry>> {
        override suspend fun emit(value: Result<RecentBookingsCacheEntry>) {
            val entry = value.getValue()
            // Null, not an empty list, goes downstream when the result yields no entry, data or
            // bookings.
            val list = entry?.data?.bookings?.filter { it.status in repository.activeStatuses }
            downstream.emit(list)
        }
    }
}
