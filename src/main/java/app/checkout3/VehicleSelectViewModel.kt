/*
 * Holds the vehicle field state for checkout in a single LiveData and changes it as vehicles load
 * or are chosen. selectVehicle starts the work: signed-in users get an asynchronous fetch whose
 * VehicleLoadCallback calls back into updateVehicles, while others have the given vehicle used
 * directly. updateVehicles writes the list and the selection, may prompt for a choice, and then
 * emits an EmptyEvent on delegateEvents. showError2 sends either the add-vehicle or the
 * select-vehicle effect, depending on whether any vehicles exist and on sign-in.
 */
package app.checkout3

import com.soldevex.jp.R

import androidx.lifecycle.MutableLiveData
import app.account.BaseVehicle as VehicleItem
import app.booking3.VehicleLookupItem
import app.camera3.AnalyticsTracker
import analytics.AnalyticsProvider
import app.payment.intent.UserManager
import app.requests.RequestStateHolder
import app.viewstate.Event
import checkout.state.VehicleFieldState
import kotlinx.coroutines.flow.update
import paymentrepo.VehicleRepository
import ui.viewmodel.BaseViewModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle

class VehicleSelectViewModel(
    private val analytics: AnalyticsTracker,
    private val userManager: UserManager,
    val vehiclesRepository: VehicleRepository,
) : BaseViewModel(), CheckoutView {

    /**
     * Both state2 and state are getters over stateLiveData, so every caller observes the same
     * instance.
     */
    override val state2: MutableLiveData<VehicleFieldState>
        get() = stateLiveData

    /** The vehicle field state, as the car checkout screen observes it. */
    val state: MutableLiveData<VehicleFieldState>
        get() = stateLiveData

    /**
     * Starts non-null so the `?.copy` updates below take effect; if it were ever set to null,
     * those updates would silently do nothing.
     */
    val stateLiveData = MutableLiveData<VehicleFieldState>().apply {
        value = VehicleFieldState()
    }

    /**
     * Read in updateVehicles: when set, a list with no match for the selected id opens the
     * select-vehicle screen.
     */
    var shouldPromptVehicle = false

    /** Set by the pay-on-exit checkout, whose vehicle field serves a stay already under way. */
    var isPoe = false

    /**
     * Passed to NameFormatter by the load callback and into ShowSelectVehicle.
     */
    var trackEvents = true

    /**
     * Sent with both the add-vehicle and the select-vehicle effects.
     */
    var countryCode = "GB"

    /** Whether the listing reads number plates (ANPR), so that the selected vehicle needs one. */
    var hasAnpr = false

    /** Marks the vehicle field as in error (no vehicle chosen where one is required). */
    fun showVehicleError() {
        // Copies the current state, so the list and selection are kept.
        stateLiveData.value = stateLiveData.value?.copy(error = true)
    }

    override fun showError2() {
        // Processing is cleared even when the early return below is taken.
        stateLiveData.value = stateLiveData.value?.copy(isProcessing = false)
        // While a load is running or the field is disabled, nothing is opened.
        if (stateLiveData.value?.isLoading == true || stateLiveData.value?.isDisabled == true) {
            return
        } else {
            val availableVehicles = stateLiveData.value?.availableVehicles

            // A null or empty list, or a signed-out session, leads to the add-vehicle flow;
            // otherwise the picker opens with the current selection's id.
            if (availableVehicles.isNullOrEmpty() || !userManager.session.isAuthenticated()) {

                analytics.fetchConfig(
                    R.string.analytics_pp_checkout_add_vehicle,
                    AnalyticsProvider.FIREBASE
                )

                RequestStateHolder.RequestSender.send(
                    this,
                    CheckoutView.CheckoutEffect.ShowAddVehicle(
                        countryCode
                    )
                )
            } else {

                analytics.fetchConfig(
                    R.string.analytics_pp_checkout_edit_vehicles,
                    AnalyticsProvider.FIREBASE
                )

                RequestStateHolder.RequestSender.send(
                    this,
                    CheckoutView.CheckoutEffect.ShowSelectVehicle(
                        countryCode,
                        stateLiveData.value?.selectedVehicle?.id,
                        trackEvents,
                    )
                )
            }
        }
    }

    override fun selectVehicle(
        vehicle: VehicleItem?,
        defaultVehicleId: Int?,
        selectSingle: Boolean,
        forceSelect: Boolean, // Force the selection even if the user didn't explicitly select a car.
    ) {
        // Signed in: show loading and fetch; the callback clears loading on both outcomes.
        if (userManager.session.isAuthenticated()) {
            stateLiveData.value = stateLiveData.value?.copy(isLoading = true)
            vehiclesRepository.fetchVehicles(
                onResult = VehicleLoadCallback(
                    this,
                    defaultVehicleId,
                    vehicle,
                    selectSingle,
                    forceSelect,
                ),
            )
        } else if (vehicle != null) {

            // Only Vehicle and VehicleLookupItem can be stored in the repository; any other type
            // stores null, but the vehicle is still shown in the field.
            val unauthVehicle: Vehicle? = when (vehicle) {
                is Vehicle -> vehicle
                is VehicleLookupItem -> Vehicle(
                    -2,
                    vehicle.vehicleLookupResult.id,
                    vehicle.registration,
                    vehicle.vehicleLookupResult.make,
                    vehicle.vehicleLookupResult.model,
                    null,
                    vehicle.isHired,
                    null,
                    false,
                    false,
                    false,
                )
                else -> null
            }

            // Replaces the repository value whatever it held before.
            vehiclesRepository.getVehicleState().update {
                unauthVehicle
            }

            // The field gets the original item, not the converted Vehicle, as its only entry.
            updateVehicles(vehicle.id, listOf(vehicle))
        } else {
            // Signed out with no vehicle: clear the list and the selection.
            updateVehicles(null, emptyList())
        }
    }

    fun updateVehicles(selectedVehicleId: Int?, vehicles: List<VehicleItem>) {
        // Example: id 5 with ids [3, 5] selects 5; id 7 or null selects nothing.
        val selectedVehicle = when (selectedVehicleId) {
            null -> null
            else -> vehicles.firstOrNull {
                it.id == selectedVehicleId
            }
        }

        stateLiveData.value = stateLiveData.value?.copy(
            isLoading = false,
            isProcessing = false,
            selectedVehicle = selectedVehicle,
            availableVehicles = vehicles,
        )

        // The prompt passes a null id, since nothing matched.
        if (shouldPromptVehicle && selectedVehicle == null && vehicles.isNotEmpty()) {
            RequestStateHolder.RequestSender.send(
                this,
                CheckoutView.CheckoutEffect.ShowSelectVehicle(
                    countryCode,
                    null,
                    trackEvents,
                )
            )
        }

        // Emitted after every update, including empty ones and ones that sent a prompt.
        delegateEvents.value = Event(CheckoutView.CheckoutEvent.EmptyEvent)
    }
}
