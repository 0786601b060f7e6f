/*
 * Maps a flow of booking pages to the flow of each page's booking list, one output per page,
 * through the nested mapper collector.
 */
package home.viewmodel

import bookings.model.BookingsMadePage
import bookings.model.LightBooking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BookingListFlow(private val source: Flow<BookingsMadePage?>) : Flow<List<LightBooking>?> {
    override suspend fun collect(collector: FlowCollector<List<LightBooking>?>) {
        source.collect(BookingListMapper(collector))
    }

    class BookingListMapper(private val downstream: FlowCollector<List<LightBooking>?>) : FlowCollector<BookingsMadePage?> {
        override suspend fun emit(value: BookingsMadePage?) {
            // A null page gives null downstream.
            val list = value?.bookings
            downstream.emit(list)
        }
    }
}
