// Cases of the R8-merged DateActionClickListener that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import Kg.LandingActionsAdapter
import app.providers2.BookingState
import app.ui.binding.SessionActionBaseBinding
import com.soldevex.feature.bookings.ui.activity.EvBookingDetailActivity
import com.soldevex.feature.home.HomeFragment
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
