package observers

import app.booking.AccountViewModel
import app.navigation.handlers.NavigationCallbackHandler
import com.soldevex.common.ui.activity.MainActivity

/** Runs a screen effect of the main view model through the main screen's request handler (kind 3). */
class ActionResultObserver(private val activity: MainActivity) : (AccountViewModel.Effect) -> Unit {
    override fun invoke(effect: AccountViewModel.Effect) {
        NavigationCallbackHandler(3, activity).invoke(effect)
    }
}
