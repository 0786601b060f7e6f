package app.booking.ui

import analytics.AnalyticsProvider
import app.cache.CacheDataSource
import app.home.content.DeferredAction
import app.requests.RequestSender
import app.ui.dispatch.DriverBookingDetailsViewModel
import com.google.firebase.perf.metrics.Trace
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import advertising.AsyncRunner
import kotlinx.coroutines.runBlocking
import geometry.Density
import geometry.IndexedPair
import graphics.SizeMapping
import java.security.cert.Certificate
import kotlin.coroutines.EmptyCoroutineContext
import material.ClockFaceComposables
import app.compose.lambdas.PrefsEditor
import net.PinningConfig
import net.ServerAddress
import net.TlsHandshake
import androidx.compose.runtime.MutableState

/**
 * kind picks the branch, and owner, parameter and value must hold the types that branch casts them
 * to.
 */
class GuardedBookingAction(
    val owner: Any?,
    val parameter: Any?,
    val value: Any?,
    val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (owner as BookingController).tracker.logEvent(
                    2132083645,
                    AnalyticsProvider.FIREBASE,
                )
                // Logging happens before the cancel request is sent, so the event is recorded even
                // if sending fails.
                val cancel =
                    BookingController.NavCommand.CancelBooking(
                        value as Booking,
                    )
                RequestSender.Companion.send(
                    parameter as DriverBookingDetailsViewModel,
                    cancel,
                )
                return Unit
            }
            1 -> {
                // The !! throws NullPointerException when the pinning config has no chain cleaner.
                val checker = (owner as PinningConfig).chainCleaner!!

                val certificates: List<Certificate> = (parameter as TlsHandshake).peerCertificates()

                // The peer chain is checked against the host taken from the server address URL.
                return checker.clean(
                    (value as ServerAddress).url.host,
                    certificates,
                )
            }
            2 -> {
                val readCache = CacheDataSource.ReadFromCacheCoroutine(owner as CacheDataSource, null)
                // runBlocking holds the calling thread until the cache read finishes. The result
                // and trace are then handed to the main thread.
                val result = runBlocking(EmptyCoroutineContext, readCache as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
                AsyncRunner.instance.runOnMainThread(
                    DeferredAction(parameter as Function1<*, *>, result, value as Trace, 1),
                )
                return Unit
            }
            else -> {
                val packed = ClockFaceComposables.packedSize(
                    owner as PrefsEditor,
                )

                val width = IndexedPair.first(packed)
                val density = parameter as Density
                val widthPx = density.toPx(width)
                // When packed below, the height bits are masked to 32, because toLong sign-extends
                // and a negative height would otherwise overwrite the width half.
                val heightPx = density.toPx(IndexedPair.second(packed))
                // Both pixel values packed into one long: width in the high 32 bits, height in the low 32 bits
                val packedPx =
                    widthPx.toRawBits().toLong() shl 32 or (heightPx.toRawBits().toLong() and 0xFFFFFFFFL)

                return ((value as MutableState).value as SizeMapping)
                    .map(packedPx)
            }
        }
    }
}
