/*
 * Builds the vehicle selection screen state by combining the repository's vehicle list, the
 * selected row index and a single vehicle from the repository's vehicle state. Loading, errors and
 * navigation go out through a separate event stream. Signed-in users see every stored vehicle with
 * the row at selectedIndex marked, while other users see only that single vehicle, if there is
 * one. Each recomputation also decides whether the info banner shows, and it may call migrate on
 * the preference store. deleteVehicleAt reads the current uiState and resets selectedIndex, which
 * feeds back into the combine and rebuilds the state.
 */
package addvehicle.viewmodel

import app.analytics4.Ampli
import app.camera3.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soldevex.data.model.Result
import com.soldevex.data.model.value
import app.listing.Listing
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import paymentrepo.VehicleRepository
import networkutil.callbacks.PreferenceStore
import app.payment.intent.UserManager
import app.booking3.getVehicleSubtitle
import app.vehicle.list.VehicleListItemState

class VehicleSelectViewModel(
        private val vehiclesRepository: VehicleRepository,
        private val analytics: AnalyticsTracker,
        private val preferenceStorage: PreferenceStore,
        private val userManager: UserManager,
        internal val ampli: Ampli
) : ViewModel() {

    /**
     * One-off signals for the screen, kept apart from UiState so they are not replayed to new
     * collectors.
     */
    sealed interface Event {
        data class NavigateToListingDetails(val listing: Listing) : Event
        data object NavigateToAddVehicle : Event
        data class NavigateForward(val vehicleDisplayable: Vehicle) : Event
        data class Error(val error: Throwable) : Event
        data class Loading(val showLoading: Boolean) : Event
    }

    data class UiState(
            val showInfoBanner: Boolean = false,
            val vehicleStates: List<VehicleListItemState> = emptyList(),
            val ctaEnabled: Boolean = false,
            val enableSwipe: Boolean = false
    )

    /**
     * It has no replay or buffer, so each emit suspends until every current collector takes the
     * event, and events emitted while nothing collects are dropped.
     */
    val events = MutableSharedFlow<Event>()

    /**
     * This is an index into the repository's vehicle list, where -1 means nothing is selected and
     * keeps the call-to-action disabled.
     */
    internal val selectedIndex = MutableStateFlow(-1)

    init {
        /**
         * This fires once per ViewModel instance, not each time collection of uiState restarts.
         */
        ampli.vehicleSelectionScreenLaunched()
    }

    /**
     * It starts from the default UiState, with an empty list and the CTA disabled, until the first
     * combine runs. Upstream collection stops 2 ms after the last subscriber leaves.
     */
    val uiState: StateFlow<UiState> =
            combine(
                            vehiclesRepository.getVehiclesFlow(),
                            selectedIndex,
                            vehiclesRepository.getVehicleState(),
                    ) { vehiclesResult, selectedIndex, newVehicle ->
                        val vehicles = vehiclesResult.value.orEmpty()
                        // Signed-in users get one row per stored vehicle. getOrNull means an index
                        // of -1 or past the end marks no row, so index 3 with three vehicles
                        // selects nothing.
                        val vehicleStates =
                                if (userManager.session.isAuthenticated()) {
                                    val selectedVehicle = vehicles.getOrNull(selectedIndex)
                                    vehicles.map { vehicle ->
                                        VehicleListItemState(
                                                id = vehicle.id,
                                                title = vehicle.registration.orEmpty(),
                                                subtitle = vehicle.getVehicleSubtitle(),
                                                iconUrl = vehicle.makeIconUrl,
                                                isSelected =
                                                        selectedVehicle != null && vehicle.id == selectedVehicle.id,
                                                vehicle = vehicle
                                        )
                                    }
                                } else {
                                    // Signed-out users see at most the single vehicle from
                                    // getVehicleState. It counts as selected whenever any index is
                                    // set, so index 0 and index 4 both mark it.
                                    if (newVehicle != null) {
                                        listOf(
                                                VehicleListItemState(
                                                        id = newVehicle.id,
                                                        title = newVehicle.registration.orEmpty(),
                                                        subtitle =
                                                                newVehicle.getVehicleSubtitle(),
                                                        iconUrl = newVehicle.makeIconUrl,
                                                        isSelected = selectedIndex != -1,
                                                        vehicle = newVehicle
                                                )
                                        )
                                    } else {
                                        emptyList()
                                    }
                                }

                        // Each new state ends the loading indicator. This call suspends until
                        // event collectors receive it, so a slow collector holds back the state
                        // update.
                        events.emit(Event.Loading(false))

                        // The banner check reads the new list, so the banner appears on the
                        // emission where the list first grows past one.
                        with(uiState.value) {
                            // The banner check looks at the new list, not the vehicles of the current state
                            val showInfoBanner =
                                    (preferenceStorage.isMigrated &&
                                            vehicleStates.size > 1 &&
                                                    userManager.session.isAuthenticated())

                            if (showInfoBanner) {
                                preferenceStorage.migrate()
                            }

                            // OR-ing with the previous showInfoBanner keeps the banner visible
                            // once it has appeared, even if a later list shrinks to one vehicle.
                            UiState(
                                    showInfoBanner = showInfoBanner || this.showInfoBanner,
                                    vehicleStates = vehicleStates,
                                    ctaEnabled = selectedIndex != -1,
                                    enableSwipe = vehicleStates.size > 1
                            )
                        }
                    }
                    .catch { exception ->
                        events.emit(Event.Loading(false))
                        // An upstream failure ends the combined flow, so uiState keeps its last
                        // value until collection restarts.
                        events.emit(Event.Error(exception))
                    }
                    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(2), UiState())

    /**
     * This returns without any call when fewer than two rows are shown. The index must fall within
     * the current vehicleStates, or the lookup throws IndexOutOfBoundsException. A Result.Error
     * becomes an Error event, with a fallback message when it carries no throwable. Any other
     * result resets selectedIndex to -1, which disables the CTA and rebuilds the list.
     */
    suspend fun deleteVehicleAt(index: Int) {
        if (!uiState.value.enableSwipe) return
        ampli.deleteVehicleClicked()
        events.emit(Event.Loading(true))
        val vehicleId = uiState.value.vehicleStates[index].id
        val deleteResult = vehiclesRepository.getVehicleDetails(vehicleId)
        events.emit(Event.Loading(false))

        if (deleteResult is Result.Error) {
            events.emit(Event.Error(deleteResult.error ?: Throwable("Couldn't delete vehicle")))
        } else {
            selectedIndex.emit(-1)
        }
    }
}
