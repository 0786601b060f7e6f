/*
 * Runs one of two click actions chosen by kind, reading its three untyped constructor slots
 * differently for each. Kind 0 launches DrawerOpenCoroutine on the scope with a drawer and a
 * callback. Any other kind flips a boolean state and tracks an analytics event picked by the
 * booking's status and the new value. Callers must pass the types each kind expects, or the casts
 * throw ClassCastException.
 */
package app.home.content

import androidx.compose.runtime.MutableState
import app.analytics4.CurrentBookingEvents
import app.analytics4.CurrentBookingStateEvents
import app.analytics4.HomepageHighlightEvents
import app.analytics4.HpLocationPopupEvents
import androidx.compose.material3.DrawerState
import bookings.model.BookingStatus
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import home.viewmodel.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BookingToggleAction(private val viewModel: Any?, private val drawerState: Any?, private val stateHolder: Any?, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                // In this branch, drawerState holds the drawer, stateHolder holds the callback and
                // viewModel holds the CoroutineScope that runs the launch.
                val drawer = drawerState as DrawerState
                val callback = stateHolder as () -> Unit
                (viewModel as CoroutineScope).launch {
                    DrawerOpenCoroutine(drawer, callback)
                }
            }
            else -> {
                stateHolder as MutableState<Boolean>
                // The flip happens before the read, so isChecked is the new value: false becomes
                // true, and an ACTIVE booking then tracks CurrentBookingStateEvents(0).
                stateHolder.value = !stateHolder.value
                val isChecked = stateHolder.value
                val vm = viewModel as HomeViewModel
                val booking = drawerState as Booking
                // Only ACTIVE and UPCOMING bookings are tracked; any other status still toggles
                // the state but records nothing.
                booking.status.let { status ->
                    if (status == BookingStatus.ACTIVE) {
                        when (isChecked) {
                            true -> vm.ampli.track(CurrentBookingStateEvents(0))
                            else -> vm.ampli.track(CurrentBookingEvents(0))
                        }
                    } else if (status == BookingStatus.UPCOMING) {
                        when (isChecked) {
                            true -> vm.ampli.track(HpLocationPopupEvents(4))
                            else -> vm.ampli.track(HomepageHighlightEvents(4))
                        }
                    }
                }
            }
        }
    }
}
