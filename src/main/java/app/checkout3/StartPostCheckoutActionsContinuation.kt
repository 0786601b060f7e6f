/*
 * Hands a booking to the post-checkout actions controller as a START_STOP checkout, passing
 * refreshUser as refreshedBooking and getInsurance unchanged.
 */
package app.checkout3

import com.soldevex.feature.checkout.data.model.CheckoutType
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking

internal suspend fun StartStopCheckoutViewModel.startPostCheckoutActionsContinuation(
  booking: Booking,
  refreshUser: Boolean,
  getInsurance: String,
) {
  postCheckoutActionsController.buildPostCheckoutActions(
    type = CheckoutType.START_STOP,
    booking = booking,
    refreshedBooking = refreshUser,
    getInsurance = getInsurance,
  )
}
