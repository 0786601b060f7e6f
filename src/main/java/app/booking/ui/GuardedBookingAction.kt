/*
 * Two no-argument actions chosen by kind. Kind 0 logs an event and sends a CancelBooking command
 * for the captured booking through the view model. Any other kind reads a cache synchronously and
 * then posts a DeferredAction to the main thread. That action carries the callback, the read
 * result and a Firebase Performance trace.
 */
package app.booking.ui

import analytics.AnalyticsProvider
import app.cache.CacheDataSource
import app.home.content.DeferredAction
import app.requests.RequestStateHolder.RequestSender
import app.ui.dispatch.DriverBookingDetailsViewModel
import com.google.firebase.perf.metrics.Trace
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import advertising.AsyncRunner
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

class GuardedBookingAction(
    val owner: Any?,
    val parameter: Any?,
    val value: Any?,
    val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (owner as BookingHelpNavigator).analytics.logEvent(
                    2132083645,
                    AnalyticsProvider.FIREBASE,
                )
                val cancel =
                    BookingHelpNavigator.NavCommand.CancelBooking(
                        value as Booking,
                    )
                RequestSender.send(
                    parameter as DriverBookingDetailsViewModel,
                    cancel,
                )
                return Unit
            }
            else -> {
                val readCache: suspend kotlinx.coroutines.CoroutineScope.() -> Any? = { (owner as CacheDataSource<*>).read() }
                // runBlocking holds the calling thread until read() returns. An exception from
                // read() propagates here, so nothing is posted in that case.
                val result = runBlocking(EmptyCoroutineContext, readCache as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
                // The callback is not called here. DeferredAction kind 1 receives it with the
                // result and trace, and runs on the main thread after the blocking read has
                // finished.
                AsyncRunner.runOnMainThread(
                    DeferredAction(parameter as Function1<*, *>, result, value as Trace, 1),
                )
                return Unit
            }
        }
    }
}
