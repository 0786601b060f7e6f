package observers

import com.soldevex.common.ui.activity.MainActivity
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import main.DispatchFunction

/** Opens a booking the main view model loaded, the same way a booking from a notification opens. */
class BookingResultObserver(private val activity: MainActivity) : (Booking) -> Unit {
    override fun invoke(booking: Booking) {
        DispatchFunction(activity.viewModel).invoke(booking)
    }
}
