/*
 * Loads one listing by id as soon as the view model is created and publishes it as a Ready UI
 * state whose title is built from the listing's address, or emits a ShowError event if loading
 * fails. The listing id and the optional selected vehicle are supplied at creation through the
 * assisted factory, while the repository and trackers are injected. Screen state flows through a
 * StateFlow that starts as Instance, and one-off events go through a separate SharedFlow.
 */
package app.precheckout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import app.analytics4.Ampli
import app.camera3.AnalyticsTracker
import app.checkout5.PoaCheckoutFormModel
import app.checkout5.StartStopCheckoutFormModel
import app.listing.suspend.ListingRepository
import com.soldevex.data.model.value
import com.soldevex.feature.checkout.data.model.ui.form.PoeCheckoutFormModel
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PreCheckoutViewModel @AssistedInject constructor(
    @Assisted listingId: Int,
    @Assisted selectedVehicle: Vehicle?,
    private val listingRepository: ListingRepository,
    private val analytics: AnalyticsTracker,
    private val ampli: Ampli
): ViewModel()
{
    /* -------------------------------------------------------------------------
     * Contract
     * -------------------------------------------------------------------------*/
    sealed interface UiState {
        data class Ready(
            val title: String,
            val subtitle: String,
            val jpListing: JpListing,
            val selectedVehicle: Vehicle?
        ) : UiState

        /**
         * Initial placeholder state held until the listing has loaded.
         */
        object Instance : UiState
    }

    sealed interface NavigationEvent {
        data class ShowError(val error: Exception) : NavigationEvent

        data class NavigateToDuration(
            val vehicle: Vehicle,
            val listing: JpListing
        ) : NavigationEvent

        data class NavigateToPoaCheckout(val formModel: PoaCheckoutFormModel) : NavigationEvent

        data class NavigateToPoeCheckout(val formModel: PoeCheckoutFormModel) : NavigationEvent

        data class NavigateToStartStopCheckout(val formModel: StartStopCheckoutFormModel) : NavigationEvent
    }

    /**
     * Starts as Instance; the init block replaces it with Ready once the listing loads.
     */
    internal val mutableUiState: MutableStateFlow<UiState> = MutableStateFlow(UiState.Instance)
    val uiState: StateFlow<UiState> = mutableUiState

    /**
     * Created with no replay and no buffer, so an event emitted while nothing is collecting is
     * dropped rather than kept for a later collector.
     */
    private val mutableNavigationEvents = MutableSharedFlow<NavigationEvent>()
    val navigationEvents get() = mutableNavigationEvents

    init {
        viewModelScope.launch {
            try {
                // A null result is turned into an IllegalArgumentException, which the catch below
                // reports as ShowError like any other failure.
                val listing = listingRepository.getListing(listingId)
                    .value
                    ?: throw IllegalArgumentException("Listing is null")

                mutableUiState.update {
                    // The comma is added only when both parts are non-empty: "1 Main St" and "AB1"
                    // give "1 Main St, AB1", an empty street with "AB1" gives "AB1", and two empty
                    // parts give "".
                    val title = buildString {
                        append(listing.address?.address1.orEmpty())

                        val postalCode = listing.address?.postalCode.orEmpty()
                        if (isNotEmpty() && postalCode.isNotEmpty()) {
                            append(", ")
                            append(postalCode)
                        } else if (isEmpty()) {
                            append(postalCode)
                        }
                    }

                    // The selected vehicle is passed through unchanged, so Ready may hold null.
                    UiState.Ready(
                        title = title,
                        subtitle = listing.displayIdSafe,
                        jpListing = listing,
                        selectedVehicle = selectedVehicle
                    )
                }
            } catch (error: Exception) {
                // Cancellation is rethrown instead of being reported as an error.
                kotlin.coroutines.coroutineContext.ensureActive()

                mutableNavigationEvents.emit(NavigationEvent.ShowError(error))
            }
        }
    }

    @AssistedFactory
    interface ViewModelFactory {
        /**
         * Both arguments are forwarded to the assisted constructor parameters of the same names.
         */
        fun create(listingId: Int, selectedVehicle: Vehicle?): PreCheckoutViewModel
    }
}
