// Cases of the R8-merged ActionFunction that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import androidx.lifecycle.viewModelScope
import bookings.model.LightBooking
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import com.stripe.android.model.CardBrand
import com.stripe.android.ui.core.elements.CvcController
import factory.KeyedStoreFunction
import home.viewmodel.HomeViewModel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import recentbookings.NearbyListing
import registration.PersonalDetailsUpdate
import registration.RegistrationFormViewModel
import app.activityresult.ActionRouter
import androidx.compose.runtime.updateChangedFlags

            /**
             * Each case casts its two arguments and its target to the types that case needs, so a
             * value of any other type throws ClassCastException.
             */
            0 -> {
                val viewModel = v1 as ConversationScreenViewModel
                val originalKey = v2 as kotlin.String
                KeyedStoreFunction(originalKey, target as ConversationScreenHost, viewModel, 1)
            }
            1 -> {
                val originalComposer = v1 as androidx.compose.runtime.Composer
                // The changed mask passed on is worked out from the constant 1 with Compose's
                // updateChangedFlags, not taken from the caller.
                val changed = updateChangedFlags(1)
                N0.H2_2.d(target as androidx.compose.runtime.internal.ComposableLambdaImpl, originalComposer, changed)
                kotlin.Unit
            }
            2 -> {
                val user = v1 as User?
                val error = v2 as Throwable?
                val viewModel = target as RegistrationFormViewModel
                // A non-null user wins even when an error is also present, and the error is read
                // only when the user is null; when both are null nothing is done and Unit is
                // returned.
                if (user != null) {
                    val binding = ActionRouter(7, viewModel)
                    // A null isNewUser counts as new. For example, true or null launches the
                    // personal details update with an empty map, and false calls the binding
                    // straight away.
                    if (user.isNewUser != false) {
                        val map = LinkedHashMap<Any?, Any?>()
                        viewModel.viewModelScope.launch(
                            block = PersonalDetailsUpdate(viewModel, map, binding, null)
                        )
                    } else binding.invoke()
                } else if (error != null) {
                    viewModel.hideLoading()
                    viewModel.showError(null, error)
                }
                kotlin.Unit
            }
            3 -> {
                val booking = v1 as Booking?
                val error = v2 as Throwable?
                val homeViewModel = target as HomeViewModel
                // The error is checked first, so it is shown even when a booking also arrived. A
                // null booking without an error posts a fixed "Booking not found" error.
                when {
                    error != null -> homeViewModel.uiEvents.post(HomeViewModel.HomeEvent.ShowError(error))
                    booking == null -> homeViewModel.uiEvents.post(HomeViewModel.HomeEvent.ShowError(Throwable("Booking not found")))
                    else -> homeViewModel.showListingSearch(booking.listing, null)
                }
                kotlin.Unit
            }
            5 -> {
                val listings = v1 as kotlin.collections.List<*>?
                val error = v2 as Throwable?
                @Suppress("UNCHECKED_CAST")
                val scope = target as ProducerScope<kotlin.collections.List<NearbyListing>>
                // Every item must be a LightBooking, or the map throws. A null title becomes an
                // empty string, and the remaining three fields are always null, null and false.
                if (listings != null) {
                    val mappedListings = listings.map { item ->
                        val booking = item as LightBooking
                        NearbyListing(
                            booking.listingId.toString(),
                            booking.listingDisplayIdSafe,
                            booking.title ?: "",
                            booking.startDate,
                            null,
                            null,
                            false
                        )
                    }
                    // trySend fails when the channel is full or closed; the flow is then closed
                    // with its own exception. A successful send leaves the channel open.
                    if (scope.trySend(mappedListings).isFailure) scope.close(Exception("Couldn't send recent bookings to flow"))
                } else if (error != null) {
                    // The error ends the flow. When neither listings nor an error arrived, the
                    // flow is closed with a generic exception instead.
                    scope.close(error)
                } else {
                    scope.close(Exception("Unknown error fetching recent bookings"))
                }
                kotlin.Unit
            }
            6 -> {
                val brand = v1 as CardBrand
                val cvc = v2 as kotlin.String
                CvcController.j(target as CvcController, brand, cvc)
            }
