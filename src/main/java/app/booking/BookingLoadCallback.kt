package app.booking

import app.viewstate.hide
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking

/**
 * Result of the main screen's booking lookup (AccountViewModel.loadBooking): hides the loader,
 * then hands a found booking to [onLoaded] or shows the failure.
 */
class BookingLoadCallback(
    private val viewModel: AccountViewModel,
    private val onLoaded: (Booking) -> Unit
) : (Booking?, Throwable?) -> Unit {

    override fun invoke(booking: Booking?, error: Throwable?) {
        viewModel.hide()
        if (booking != null) {
            onLoaded(booking)
        } else if (error != null) {
            viewModel.showError(null, error)
        }
    }
}
