package searchviewmodel

import app.places.search.SearchParkingViewModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking

/**
 * Result of fetching the booking a checkout made from the search screen: a found booking opens
 * its details (from checkout; [isVoice] when it was booked by voice). A failed fetch shows nothing.
 */
class BookingResultHandler(
    private val viewModel: SearchParkingViewModel,
    private val isVoice: Boolean,
) : (Booking?, Throwable?) -> Unit {
    override fun invoke(booking: Booking?, error: Throwable?) {
        if (booking != null) {
            viewModel.navigate(SearchParkingViewModel.Navigation.ShowBookingDetails(booking, isFromCheckout = true, isVoice = isVoice))
        }
    }
}
