/*
 * Handles clicks with one listener whose integer kind selects the behaviour, casting target and
 * payload to the types that behaviour needs. Kind 0 hides the soft keyboard and submits the
 * checkout form. Kind 1 opens a booking through the home fragment. Kind 2 opens a URL in a web
 * view started from the driver booking details fragment. Any other kind passes a selected media
 * item to a details view model. If kind, target and payload do not match, the casts throw
 * ClassCastException when the view is clicked.
 */
package app.checkout.ui2

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import app.navigation.handlers.DriverBookingDetailsFragment
import app.listing.view.MapItem
import app.ui.binding.CheckoutDetailsBinding
import com.soldevex.common.ui.activity.WebViewActivity
import com.soldevex.feature.listing.ui.widget.NewListingMediaGridView
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import media.ListingMediaHost
import Kg.LandingActionsAdapter

class ClickHandler(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = target as FragmentActivity
                val focused = activity.getCurrentFocus()
                // With no focused view there is no window token, so the keyboard step is skipped,
                // but the submit below still runs.
                if (focused != null) {
                    val imm = focused.getContext().getSystemService("input_method") as InputMethodManager
                    // The string is the input method service name, and flag 2 is HIDE_NOT_ALWAYS.
                    imm.hideSoftInputFromWindow(focused.getWindowToken(), 2)
                }
                val binding = payload as CheckoutDetailsBinding
                // If the binding has no view model yet, the click does nothing.
                binding.viewModel?.onSubmit()
            }
            1 -> {
                val adapter = target as LandingActionsAdapter
                val homeFragment = adapter.homeFragment
                // An adapter that is not attached to a home fragment ignores the click, and the
                // payload is never cast.
                if (homeFragment != null) {
                    val booking = payload as Booking
                    homeFragment.openBooking(booking)
                }
            }
            2 -> {
                val fragment = target as DriverBookingDetailsFragment
                val context = fragment.requireContext()
                val url = payload as String
                val intent = WebViewActivity.WebViewIntents.getStartUrlIntent(context, url)
                fragment.startActivity(intent)
            }
            else -> {
                val grid = target as NewListingMediaGridView
                val host = grid.listener
                // Without a listener the click is dropped. A listener must be a ListingMediaHost,
                // or the cast throws.
                if (host != null) {
                    val owner = (host as ListingMediaHost).owner
                    val detailsViewModel = owner.detailsViewModel
                    detailsViewModel?.onMediaSelected(payload as MapItem)
                }
            }
        }
    }
}
