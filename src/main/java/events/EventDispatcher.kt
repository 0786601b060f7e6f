package events

import app.booking.AccountViewModel
import app.viewstate.ActionDispatcher
import com.soldevex.common.ui.activity.MainActivity

/**
 * MainActivity's handler of its view model's account events: the account-event case of
 * app.viewstate.ActionDispatcher (its last case) on this activity.
 */
class EventDispatcher(private val activity: MainActivity) : (AccountViewModel.AccountEvent) -> Unit {
    override fun invoke(event: AccountViewModel.AccountEvent) {
        ActionDispatcher(2, activity).invoke(event)
    }
}
