package actions

import app.booking.AccountViewModel
import app.navigation.handlers.NavigationCallbackHandler
import com.soldevex.common.ui.activity.MainActivity

/** Takes a navigation action of the main view model through the main screen's request handler (kind 3). */
class NavigationResultObserver(private val activity: MainActivity) : (AccountViewModel.NavigationAction) -> Unit {
    override fun invoke(action: AccountViewModel.NavigationAction) {
        NavigationCallbackHandler(3, activity).invoke(action)
    }
}
