/*
 * Sealed set of three booking actions, each carrying its Booking, so a when over them can be
 * exhaustive.
 */
package app.booking.charging

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking

sealed class BookingAction {
    data class HelpCenter(val booking: Booking) : BookingAction()
    data class ContactSO(val booking: Booking) : BookingAction()
    data class ContactCS(val booking: Booking) : BookingAction()
}
