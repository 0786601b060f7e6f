/*
 * Handles a click by choosing one of two actions from an integer type, and casts the untyped
 * target and payload to whatever that action needs at click time. Type 0 takes a
 * LandingActionsAdapter and a Booking. It either dials support or sends a customer service query
 * from the home fragment's activity. Any other type takes a PreviewAdapter and a
 * DriveUpSearchResult. It logs two analytics events and emits the result to the landing actions
 * view model. If the constructor arguments do not match the type, the cast throws when the view is
 * clicked, not when the listener is built.
 */
package Kg

import analytics.AnalyticsProvider
import android.view.View
import com.soldevex.feature.home.HomeFragment
import app.driveup.DriveUpSearchResult
import calreno.AnalyticsScreen
import calreno.logDriveUpReferrer
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import app.help.ContactHelper
import payment.SupportDisplayMode
import com.soldevex.jp.R

class ActionClickListener(type: Int, target: Any?, payload: Any?) : View.OnClickListener {
  val type: Int
  val target: Any?
  val payload: Any?

  override fun onClick(v: View) {
    // Only 0 selects the booking support action; every other value, including negatives, falls
    // into the drive-up branch.
    when (type) {
      0 -> {
        run {
          val landingActionsAdapter = target as LandingActionsAdapter
          val fragment: HomeFragment? = landingActionsAdapter.homeFragment
          // If the adapter has no home fragment, the click does nothing.
          if (fragment != null) {
            val booking = payload as Booking
            // Identity comparison on the enum value; every other display mode takes the customer
            // service query path.
            if (booking.canCallCs === SupportDisplayMode.CALL_CS) {
              val activity = fragment.getActivity()
              if (activity != null) {
                ContactHelper.dialSupportPhone(activity, false)
              }
            } else {
              val activity = fragment.getActivity()
              if (activity != null) {
                val address = booking.listing.address
                val country: String? = address?.country
                // The flag is true when the listing's country is "US", or when the address or
                // country is null and the location manager reports a US location; for example,
                // country "JP" gives false whatever the location.
                ContactHelper.sendQueryToCustomerService(
                  activity,
                  (country == null && fragment.locationManager.isUSLocation) || country == "US"
                )
              }
            }
          }
        }
      }

      else -> {
        run {
          val previewAdapter = target as PreviewAdapter
          val listener = previewAdapter.listener
          // A null listener or a null fragment makes the click a no-op, with nothing logged.
          if (listener != null) {
            val result = payload as DriveUpSearchResult
            val fragment: HomeFragment? = listener.adapter.homeFragment
            if (fragment != null) {
              val landingActionsViewModel = fragment.homeViewModel.landingActionsViewModel
              val analytics = landingActionsViewModel.analytics
              // Both analytics events are logged before the result is emitted.
              analytics.logDriveUpReferrer(AnalyticsScreen.GEOFENCE)
              analytics.logEvent(R.string.event_drive_up_result_selected, AnalyticsProvider.FIREBASE)
              landingActionsViewModel.driveUpResultSelected.emit(result)
            }
          }
        }
      }

    }
  }

  /**
   * Stores the constructor arguments unchanged; nothing is checked until onClick casts them.
   */
  init {
    this.type = type
    this.target = target
    this.payload = payload
  }
}
