package main

import app.booking.AccountViewModel
import app.booking.ContainerMapper
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking

/**
 * MainActivity's answer to a booking loaded from a notification or link: the booking details
 * request of ContainerMapper kind 0 (EV details for EV fleet or private network bookings).
 */
class DispatchFunction(private val viewModel: AccountViewModel) : (Booking) -> Unit {
    override fun invoke(booking: Booking) {
        ContainerMapper(0, viewModel).invoke(booking, null)
    }
}
