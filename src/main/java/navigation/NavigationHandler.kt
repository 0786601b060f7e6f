package navigation

import android.app.Activity
import android.content.Intent
import viewmodels.CancelBookingFormViewModel

/**
 * Carries out a form screen's navigation events on [activity]: a cancelled booking closes the screen with RESULT_OK
 * and the booking's id as its "data" extra (what CancelBookingFormActivity.BookingCancelContract reads back).
 */
class NavigationHandler(private val activity: Activity) : (CancelBookingFormViewModel.NavigationEvent) -> Unit {
    override fun invoke(event: CancelBookingFormViewModel.NavigationEvent) {
        when (event) {
            is CancelBookingFormViewModel.NavigationEvent.BookingCancelled -> {
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("data", event.bookingId))
                activity.finish()
            }
        }
    }
}
