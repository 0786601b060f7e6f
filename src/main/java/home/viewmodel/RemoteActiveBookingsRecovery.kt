/*
 * Logs a failed remote active-bookings fetch and emits an empty list in place of the result.
 */
package home.viewmodel

import logging.AppLogger
import bookings.model.LightBooking
import kotlinx.coroutines.flow.FlowCollector

class RemoteActiveBookingsRecovery {
    suspend operator fun invoke(collector: FlowCollector<List<LightBooking>?>, error: Throwable) {
        AppLogger.d(error)
        collector.emit(emptyList())
    }
}
