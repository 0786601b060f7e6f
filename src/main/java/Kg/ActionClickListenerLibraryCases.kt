// Cases of the R8-merged ActionClickListener that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import articles.ArticleEvent
import app.booking.detail.BookingDetailsBinder
import com.exponea.sdk.models.InAppMessagePayloadButton
import com.exponea.sdk.view.InAppMessageSlideIn
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import app.help.ContactHelper
import payment.SupportDisplayMode
      0 -> {
        run {
          val landingActionsAdapter = target as LandingActionsAdapter
          val fragment: HomeFragment? = landingActionsAdapter.homeFragment
          if (fragment != null) {
            val booking = payload as Booking
            // Dials support only for CALL_CS; every other mode sends a written query.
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
                ContactHelper.sendQueryToCustomerService(
                  activity,
                  (country == null && fragment.locationManager.isInUnitedStates()) || country == "US"
                )
              }
            }
          }
        }
      }

      2 -> {
        run {
          InAppMessageSlideIn.c(target as InAppMessageSlideIn, payload as InAppMessagePayloadButton, v)
        }
      }

      else -> {
        // Covers every type other than 0, 1 and 2.
        run {
          val binder = target as BookingDetailsBinder
          val articleEvent = payload as ArticleEvent
          binder.invoke(articleEvent)
        }
      }
