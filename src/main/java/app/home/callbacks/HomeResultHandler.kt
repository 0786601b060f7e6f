/*
 * Routes an activity result into HomeFragment: kind 0 turns a PlaceItem into a place-search intent
 * and starts it, and every other kind opens a booking request from a checkout result.
 */
package app.home.callbacks

import androidx.activity.result.ActivityResultCallback
import checkout.model2.CheckoutContractResult
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.home.HomeFragment
import app.inject.ReservationNavigationImpl

class HomeResultHandler(
    private val fragment: HomeFragment,
    // Selects which launcher's result this callback handles
    private val kind: Int,
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                // Non-null cast, so a null or non-PlaceItem result throws here.
                val searchResult = result as PlaceItem
                val intent = (fragment.reservationNavigation as ReservationNavigationImpl)
                    .createPlaceSearchIntent(context = fragment.requireContext(), item = searchResult)
                fragment.startActivity(intent)
            }

            else -> {
                // Nullable cast: a null result is ignored and nothing opens.
                val placeItem = result as CheckoutContractResult?
                if (placeItem != null) fragment.openBookingRequest(placeItem)
            }
        }
    }
}
