// Cases of the R8-merged CheckoutClickListener that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import app.home.callbacks.HomeViewModel
import app.providers2.BookingState
import app.ui.callbacks.MultiScreenLambda
import com.soldevex.feature.home.HomeFragment
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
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
