/*
 * Handles a click by choosing one of four navigation actions from an integer type, casting target
 * and payload when the view is clicked. Type 0 logs a timed analytics event with the listing id,
 * then asks the landing actions view model to park again with the booking. Type 1 sends a
 * ShowEvBookingDetails event to the home view model. Type 2 navigates from the EV booking details
 * fragment with the booking. Any other type passes a vehicle item to the adapter's onItemSelected
 * callback.
 */
package Kg

import analytics.AnalyticsProvider
import android.view.View
import app.account.VehicleItem
import com.soldevex.core.R
import com.soldevex.feature.bookings.ui.fragment.details.EvDriverBookingDetailsFragment
import com.soldevex.feature.home.HomeFragment
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import app.navigation.handlers.EvSpaceDetailsToEvChargingArgs
import app.home.callbacks.HomeViewModel
import androidx.navigation.fragment.findNavController
import app.providers2.BookingState
import app.requests.RequestStateHolder
import app.usermanagement.ui.VehicleModelAdapter

class NavigationClickListener(type: Int, target: Any?, payload: Any?) : View.OnClickListener {
  val type: Int
  val target: Any?
  val payload: Any?

  override fun onClick(v: View) {
    when (type) {
      0 -> {
        run {
          val landingActionsAdapter = target as LandingActionsAdapter
          val fragment: HomeFragment? = landingActionsAdapter.homeFragment
          // A null fragment means no analytics and no park-again call.
          if (fragment != null) {
            val booking = payload as Booking
            val analytics = fragment.analytics
            val listingId = booking.listing.id
            // The listing id is sent under the "listing_id" key, and the event is logged before
            // parkAgain runs.
            analytics.logTimedEvent(
              R.string.evt_clicked_action_apark,
              mapOf("listing_id" to listingId),
              AnalyticsProvider.FIREBASE
            )
            fragment.homeViewModel.landingActionsViewModel.parkAgain(booking)
          }
        }
      }

      1 -> {
        run {
          val homeViewModel = (target as HomeFragment).homeViewModel
          val activeEvChargingBooking = payload as BookingState.ActiveFenbeRoBooking
          val activeBooking = activeEvChargingBooking.activeBooking
          // The event carries only the active booking, not the wrapping state.
          RequestStateHolder.RequestSender.send(homeViewModel, HomeViewModel.Event.ShowEvBookingDetails(activeBooking))
        }
      }

      2 -> {
        run {
          val evDriverBookingDetailsFragment = target as EvDriverBookingDetailsFragment
          // findNavController throws IllegalStateException if the fragment is not hosted by a
          // navigation host.
          val navController = evDriverBookingDetailsFragment.findNavController()
          val booking = payload as Booking
          navController.navigate(EvSpaceDetailsToEvChargingArgs(booking))
        }
      }

      else -> {
        // Types 3 and above, and negatives, all land here.
        run {
          val vehicleModelAdapter = target as VehicleModelAdapter
          val vehicleItem = payload as VehicleItem
          vehicleModelAdapter.onItemSelected.invoke(vehicleItem)
        }
      }
    }
  }

  /**
   * Stores the arguments as given; they are only cast on click.
   */
  init {
    this.type = type
    this.target = target
    this.payload = payload
  }
}
