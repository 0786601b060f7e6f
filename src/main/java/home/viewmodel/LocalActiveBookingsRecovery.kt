/*
 * Handles a failed local active-bookings load by logging the error and emitting an empty list
 * instead.
 */
package home.viewmodel

import logging.AppLogger
import bookings.model.LightBooking
import kotlinx.coroutines.flow.FlowCollector

class LocalActiveBookingsRecovery {
    suspend operator fun invoke(collector: FlowCollector<List<LightBooking>?>, error: Throwable) {
        AppLogger.d(error)
        collector.emit(emptyList())
    }
}
