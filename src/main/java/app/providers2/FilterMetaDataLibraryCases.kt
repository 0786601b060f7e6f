// Cases of the R8-merged FilterMetaData that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import com.stripe.android.link.ui.signup.SignUpScreenKt
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import app.analytics4.AnalyticsConstants
import app.analytics4.TrackAddAVehiclePopupDisplayed
import app.driveup2.RevealState
import app.driveup2.RevealSwipeCloseOnContentClick
import app.reservation.viewmodel.SearchLocationViewModel
import app.searchparking.ui2.SearchPlacesArgs
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.searchparking.ui.fragment.MonthlyIntroFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
            3 -> {
                val block = S0.o1_2.b(second as androidx.compose.foundation.lazy.LazyListState, null)
                (first as CoroutineScope).launch(block = block)
                Unit
            }
            // The captured values are passed in reverse order: second, then first.
            4 -> SignUpScreenKt.f(second as String, first as (String) -> Unit)
            5 -> {
                val method = second as DisplayableSavedPaymentMethod
                PaymentMethodEmbeddedLayoutUIKt.u(first as (DisplayableSavedPaymentMethod) -> Unit, method)
            }
            0 -> ParkingSpaceFilter.filterNonReservableSpaces(first as LinkedHashSet<*>, second as ParkingSpaceFilter)
            2 -> {
                // This is tracked before the reservation check, so it fires on both paths.
                AnalyticsConstants.defaultTracker.track(TrackAddAVehiclePopupDisplayed(3))
                val fragment = first as MonthlyIntroFragment
                // If startReservation(true) returns true, the activity finishes; otherwise the
                // place search opens.
                if (!fragment.reservationNavigation.startReservation(true)) {
                    val navController = (second as ComposeView).findNavController()
                    val args = fragment.searchArgs
                    // Without search args, both flags are false; the third argument is always
                    // true.
                    val fromBooking = args != null && args.fromBooking
                    val fromSearch = args != null && args.fromSearch
                    navController.navigate(SearchPlacesArgs(fromBooking, fromSearch, true))
                } else {
                    fragment.requireActivity().finish()
                }
                Unit
            }
            6 -> {
                (first as (PlaceItem) -> Unit).invoke(second as PlaceItem)
                Unit
            }
            7 -> {
                (first as () -> Unit).invoke()
                // Clear the query text, keeping the rest of the state.
                (second as SearchLocationViewModel).queryState.update { it.copy("") }
                Unit
            }
            else -> {
                // This branch also catches any kind not listed above.
                val block = RevealSwipeCloseOnContentClick(second as RevealState, null)
                (first as CoroutineScope).launch(block = block)
                Unit
            }
