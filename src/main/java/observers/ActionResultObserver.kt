package observers

import app.booking.detail.NavigationCommandHandler
import com.soldevex.common.ui.activity.MainActivity

/** Shows the main view model's issue alert (the issue_alert flag's text) through NavigationCommandHandler kind 3. */
class ActionResultObserver(private val activity: MainActivity) : (String?) -> Unit {
    override fun invoke(message: String?) {
        NavigationCommandHandler(3, activity).invoke(message)
    }
}
