package observers

import com.soldevex.common.ui.activity.MainActivity
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User

/** The main view model's user on the drawer's header (NavigationMenu.setUser). */
class BookingResultObserver(private val activity: MainActivity) : (User?) -> Unit {
    override fun invoke(user: User?) {
        activity.binding.navigationMenu.setUser(user)
    }
}
