/*
 * Sends a ViewBooking event for a booking in branch 0. In any other branch, it posts the
 * finish-auth event on a registration view model. A null isNewUser counts as not new, because only
 * true passes the == true check.
 */
package app.booking.ui

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import events.EventSender
import requests.Requester
import app.usermanagement.viewmodel.RegistrationViewModel
import app.viewstate.Event

class SafeDispatchLambda(
    private val branch: Int,
    private val target: Any,
    private val payload: Any,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (branch) {
            // This is the branch the clickable span built in BookingDialogLambda2 runs, and it
            // sends through the navigation requester given there.
            0 -> {
                EventSender.DefaultImpls.send(
                    target as Requester,
                    BookingActionHandler.Event.ViewBooking(payload as Booking),
                )
                Unit
            }
            else -> {
                // 9: a registration screen's user is signed in: the screen finishes, knowing whether the user is new.
                (target as RegistrationViewModel).onEvent.value =
                    Event(RegistrationViewModel.RegistrationState.FinishAuthEvent((payload as User).isNewUser == true))
                Unit
            }

        }
    }
}
