/*
 * Handles a two-argument callback: kind 6 asks the captured activity for camera permission, and
 * any other kind treats the arguments as a booking result and an error for an AccountViewModel.
 */
package app.booking

import app.domain.isActiveStartStopSession
import app.domain.isEvFleetOrPrivateNetwork
import app.requests.RequestStateHolder
import app.dialog2.BaseActivity
import ui.viewmodel.BaseViewModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking

/**
 * Two-argument callback whose body is chosen by [kind]; [target] is the captured value.
 */
class ContainerMapper(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Function2<Any?, Any?, Any?> {

    constructor(kind: Int, target: Function0<*>) : this(3, target as Any?)

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            6 -> {
                val permissions = arrayOf("android.permission.CAMERA")
                // The request runs on the captured activity, and both arguments are ignored.
                androidx.core.app.ActivityCompat.requestPermissions(target as BaseActivity, permissions, 9877)
                return Unit
            }
            else -> {
                val booking = first as Booking?
                val error = second as Throwable?
                val viewModel: BaseViewModel = target as AccountViewModel
                // A booking wins over an error: the error is shown only when booking is null, and
                // when both are null nothing happens.
                if (booking != null) {
                    // EV fleet or private network bookings return early, so they never reach the
                    // start-stop check.
                    if (isEvFleetOrPrivateNetwork(booking)) {
                        RequestStateHolder.RequestSender.send(
                            viewModel,
                            AccountViewModel.NavigationAction.EvBookingDetailsAction(booking),
                        )
                        return Unit
                    }
                    // A booking in an active start-stop session gets no navigation action at all.
                    if (!isActiveStartStopSession(booking)) {
                        RequestStateHolder.RequestSender.send(
                            viewModel,
                            AccountViewModel.NavigationAction.BookingDetailsAction(booking),
                        )
                    }
                } else if (error != null) {
                    viewModel.showError(null, error)
                }
                return Unit
            }
        }
    }
}
