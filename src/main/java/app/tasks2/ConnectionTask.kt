/*
 * Performs one UI action chosen by kind and returns Unit. Kind 26 finishes a ReservationActivity,
 * and any other kind emits a Done event for a PersonalDetailsFieldViewModel through
 * RequestStateHolder.Defaults.
 */
package app.tasks2

import app.checkout3.PersonalDetailsFieldViewModel
import app.checkout3.PersonalDetailsFieldViewModelListener
import app.requests.RequestStateHolder
import com.soldevex.prebook.ui.ReservationActivity

class ConnectionTask(
    val kind: Int,
    val target: Any
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            26 -> {
                (target as ReservationActivity).finish()
                return Unit
            }

            else -> {
                val listener = PersonalDetailsFieldViewModelListener.Event.Done
                // target must match the kind, or this cast throws ClassCastException.
                val viewModel = target as PersonalDetailsFieldViewModel
                RequestStateHolder.Defaults.emit(viewModel, listener)
                return Unit
            }

        }
    }
}
