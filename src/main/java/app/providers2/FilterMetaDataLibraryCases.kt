// Cases of the R8-merged FilterMetaData that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import com.stripe.android.link.ui.signup.SignUpScreenKt
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt
import app.driveup2.RevealState
import app.driveup2.RevealSwipeCloseOnContentClick
import app.reservation.viewmodel.SearchLocationViewModel
import com.soldevex.domain.place.PlaceItem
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
