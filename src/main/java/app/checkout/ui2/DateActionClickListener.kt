package app.checkout.ui2

import android.view.View
import Kg.LandingActionsAdapter
import app.providers2.BookingState
import app.ui.binding.SessionActionBaseBinding
import com.soldevex.feature.bookings.ui.activity.EvBookingDetailActivity
import com.soldevex.feature.home.HomeFragment

/**
 * Click listener shared by several views; [kind] selects the action and
 * [target] / [payload] carry the objects it works on.
 */
class DateActionClickListener(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // Source: CheckoutDateAdapter.onBindViewHolder
                val adapter = target as CheckoutDateAdapter
                val item = payload as com.soldevex.feature.checkout.data.model.MultiBookCheckoutDate
                // Same row item as the start-date listener, but with the end-date key.
                adapter.onChangeDate(item, "key_end_date_picker")
            }

            1 -> {
                val binding = target as SessionActionBaseBinding
                // With no active start/stop session the click is ignored and the fragment is not
                // notified.
                val activeSession = binding.sessionState?.activeStartStopSession ?: return
                (payload as LandingActionsAdapter).homeFragment
                    ?.onActiveSessionChanged(activeSession)
            }

            else -> {
                // This uses the same intent and request code as kind 1 of CheckoutClickListener.
                // Here the booking comes from the active EV fleet state instead of a Booking
                // payload.
                val hostFragment = target as HomeFragment
                val ev = payload as BookingState.ActiveFenbeRoBooking
                val ctx = hostFragment.requireActivity()
                val intent = EvBookingDetailActivity.createIntent(
                    context = ctx,
                    booking = ev.activeBooking,
                    startDestination = 2131428838,
                )
                hostFragment.startActivityForResult(intent, 1)
            }
        }
    }
}
