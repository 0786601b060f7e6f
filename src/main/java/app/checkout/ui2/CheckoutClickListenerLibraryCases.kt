// Cases of the R8-merged CheckoutClickListener that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import app.home.callbacks.HomeViewModel
import Kg.LandingActionsAdapter
import app.providers2.BookingState
import app.ui.callbacks.MultiScreenLambda
import com.soldevex.feature.bookings.ui.activity.EvBookingDetailActivity
import com.soldevex.feature.home.HomeFragment
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
            1 -> {
                val adapter = target as LandingActionsAdapter
                val hostFragment = adapter.homeFragment
                // Without a host fragment the click does nothing.
                if (hostFragment != null) {
                    val homeBooking = payload as Booking
                    val ctx = hostFragment.requireActivity()
                    val intent = EvBookingDetailActivity.createIntent(
                        context = ctx,
                        booking = homeBooking,
                        startDestination = 2131428838,
                    )
                    // Request code 1 routes the result back to the host fragment's
                    // onActivityResult.
                    hostFragment.startActivityForResult(intent, 1)
                }
            }

            2 -> {
                val hostFragment = target as HomeFragment
                val homeVm = hostFragment.homeViewModel
                val ev = payload as BookingState.ActiveFenbeRoBooking
                homeVm.send(
                    HomeViewModel.Event.ShowEvBookingDetails(
                        booking = ev.activeBooking,
                    )
                )
            }

            else -> {
                val cb = target as MultiScreenLambda
                cb(payload as JpListing)
            }
