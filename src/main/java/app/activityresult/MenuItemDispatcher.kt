package app.activityresult

import app.places.search.DriveUpSearchLocationViewModel.DriveUpSearchEvent
import app.searchparking.ui2.DriveUpSearchLocationFragment
import app.viewstate.Event
import com.soldevex.feature.bookings.ui.activity.DriverBookingDetailsActivity
import com.soldevex.feature.bookings.ui.activity.EvBookingDetailActivity

/**
 * The R8-merged one-argument callback that screens construct as `MenuItemListener(kind, target)`
 * (a different class from the booking-row [MenuItemListener]). Kind 10: the drive-up search
 * screen's event observer.
 */
class MenuItemDispatcher(private val kind: Int, private val target: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            else -> {
                val fragment = target as DriveUpSearchLocationFragment
                // Each event is handled once, also when the observer is attached again.
                val event = (value as Event<*>?)?.getContentIfNotHandled() as DriveUpSearchEvent? ?: return
                when (event) {
                    // Request code 1: the booking details screen reports back to this screen.
                    is DriveUpSearchEvent.ShowBookingDetails -> fragment.startActivityForResult(
                        DriverBookingDetailsActivity.IntentFactory.createIntent(fragment.requireActivity(), event.booking),
                        1,
                    )
                    is DriveUpSearchEvent.ShowFleetBookingDetails -> fragment.startActivity(
                        EvBookingDetailActivity.IntentFactory.createIntent(fragment.requireActivity(), event.booking),
                    )
                    // The view model emits no other event on this screen.
                    else -> Unit
                }
            }
        }
    }
}
