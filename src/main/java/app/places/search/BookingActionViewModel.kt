/*
 * Holds a nullable booking next to three actions with no arguments: dismiss, confirm and cancel.
 * Each action is a Request subtype.
 */
package app.places.search

import app.requests.Request
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import ui.viewmodel.BaseViewModel

class BookingActionViewModel : BaseViewModel() {

    sealed class BookingAction : Request() {
        object Dismiss : BookingAction()
        object Confirm : BookingAction()
        object Cancel : BookingAction()
    }

    var booking: Booking? = null
}
