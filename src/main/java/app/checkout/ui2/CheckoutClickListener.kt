/*
 * Routes a click by kind: kind 1 opens the booking detail screen for a Booking through the host
 * fragment of a LandingActionsAdapter, and any other kind asks a CheckoutDateAdapter to change a
 * row's start date. target and payload are cast to each branch's types, so a mismatched pair
 * throws at click time.
 */
package app.checkout.ui2

import android.view.View
import com.soldevex.feature.checkout.data.model.MultiBookCheckoutDate
import Kg.LandingActionsAdapter
import com.soldevex.feature.bookings.ui.activity.EvBookingDetailActivity
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.jp.R

/**
 * Click listener shared by several views; [kind] selects the action and
 * [target] / [payload] carry the objects it works on.
 */
class CheckoutClickListener(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            1 -> {
                val adapter = target as LandingActionsAdapter
                val hostFragment = adapter.homeFragment
                if (hostFragment != null) {
                    val homeBooking = payload as Booking
                    val ctx = hostFragment.requireActivity()
                    val intent = EvBookingDetailActivity.createIntent(
                        context = ctx,
                        booking = homeBooking,
                        startDestination = R.id.navigation_ev_space_details,
                    )
                    // Results return to the host fragment's onActivityResult under request code 1.
                    // A null host fragment skips the click.
                    hostFragment.startActivityForResult(intent, 1)
                }
            }

            else -> {
                // Source: CheckoutDateAdapter.onBindViewHolder
                val adapter = target as CheckoutDateAdapter
                val item = payload as MultiBookCheckoutDate
                // CheckoutDateAdapter binds this listener with kind 0, so its rows take this
                // branch and pass the start-picker key.
                adapter.onChangeDate(item, "key_start_date_picker")
            }

        }
    }
}
