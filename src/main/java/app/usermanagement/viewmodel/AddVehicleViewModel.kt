/*
 * Turns a licence plate typed on the add-vehicle screen into either a vehicle lookup or a direct
 * add, and reports the outcome as events. onSubmit checks the input with canSearch, shows
 * progress, then branches: a signed-in user gets a plate search, preceded by a details fetch when
 * loadVehicle has set selectedVehicle, and anyone else gets addVehicle. Each repository callback
 * hides progress and either posts a ViewEffect to delegateEvents or passes the error to
 * handleError or showError. viewState and viewEffects split delegateEvents by content type, so the
 * screen observes each kind separately.
 */
package app.usermanagement.viewmodel

import com.soldevex.jp.R

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsProvider
import app.booking3.VehicleLookupItem
import app.camera3.AnalyticsTracker
import app.dialog5.AlertDialogV2
import app.location.LocationProvider
import app.payment.intent.UserManager
import app.requests.Request
import app.viewstate.Event
import com.soldevex.data.model.Result
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import com.soldevex.networkutil.exceptions.ApiException
import featureflags.ApiErrorMessages
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import paymentrepo.VehicleRepository
import request.AddVehicleRequest
import ui.viewmodel.BaseViewModel
import app.viewstate.hide
import app.viewstate.setBuilderState
import app.viewstate.showProgress

class AddVehicleViewModel(
        private val context: Application,
        private val analytics: AnalyticsTracker,
        private val userManager: UserManager,
        private val vehiclesRepository: VehicleRepository,
        val locationManager: LocationProvider,
                                             ) :
        BaseViewModel() {

    init {
        // Runs once per ViewModel instance, so the viewed event is tracked when the ViewModel is
        // created, not on each configuration change.
        analytics.fetchConfig(R.string.event_add_vehicle_viewed, AnalyticsProvider.FIREBASE)
    }

    @JvmField val licencePlateInput = MutableLiveData<String>()

    /**
     * Country sent with every search or add; it starts as GB.
     */
    var countryCode: String = "GB"

    /**
     * Region of the plate; it is copied into the search request, and canSearch requires it only
     * while countryCode is US.
     */
    var licenceState: String? = null

    fun canSearch(): Boolean {
        // True when the plate holds non-whitespace text and, for US, a state is set: US with a
        // null state fails, while GB with a null state and plate "AB12" passes.
        return (countryCode != "US" || licenceState != null) && !licencePlateInput.value.isNullOrBlank()
    }

    fun onSubmit() {
        if (canSearch()) {
            // canSearch has already ruled out null and blank, so the empty fallback only satisfies
            // the type.
            val licence = licencePlateInput.value ?: ""
            showProgress()
            if (userManager.session.isAuthenticated()) {
                // A vehicle picked through loadVehicle is consumed here: clearing it first means
                // the next submit skips the details fetch and searches directly.
                selectedVehicle?.let { vehicle ->
                    selectedVehicle = null
                    viewModelScope.launch {
                        // The details fetch gates the search: the plate search runs only when the
                        // fetch succeeds.
                        when (val result = vehiclesRepository.getVehicleDetails(vehicle.id)) {
                            is Result.Success -> {

                                vehiclesRepository.searchVehicles(
                                        AddVehicleRequest.byLicensePlate(licence).copy(
                                                state = licenceState
                                                                                         ),
                                        countryCode) { lookupResult ->
                                    hide()
                                    when (lookupResult) {
                                        is Result.Success -> {
                                            // The found vehicle goes to viewEffects, where the
                                            // screen acts on it.
                                            delegateEvents.value = Event(ViewEffect.VehicleLookedUp(lookupResult.value))
                                        }
                                        is Result.Error -> {
                                            handleError(licence, lookupResult.error)
                                        }
                                        is Result.Loading -> Unit
                                    }
                                }
                            }
                            is Result.Error -> {
                                // Progress must be hidden here too, because the search callback
                                // that would otherwise hide it never runs.
                                hide()
                                // A null error leaves the screen without a message.
                                result.error?.let { showError(error = it) }
                            }
                            is Result.Loading -> throw IllegalStateException()
                        }
                    }
                    // Leaves onSubmit so that the plain search below does not run alongside the
                    // coroutine's own search.
                    return

                }
                // A signed-in user with no selected vehicle gets the same plate search, with state
                // and country.
                vehiclesRepository.searchVehicles(
                        AddVehicleRequest.byLicensePlate(licence).copy(state = licenceState),
                        countryCode) { lookupResult ->
                    hide()
                    when (lookupResult) {
                        is Result.Success -> {
                            delegateEvents.value = Event(ViewEffect.VehicleLookedUp(lookupResult.value))
                        }
                        is Result.Error -> {
                            handleError(licence, lookupResult.error)
                        }
                        is Result.Loading -> Unit
                    }
                }

            } else {
                // Signed-out users skip the lookup: the plate and country go straight to
                // addVehicle, and a success posts VehicleAdded.
                vehiclesRepository.addVehicle(licence, countryCode) { info ->
                    hide()
                    when (info) {
                        is Result.Loading -> Unit
                        is Result.Error -> {
                            handleError(licence, info.error)
                        }
                        is Result.Success -> {
                            delegateEvents.value = Event(ViewEffect.VehicleAdded(info.value))
                        }
                    }
                }
            }

        } else {
            // Invalid input makes no request and posts Idle, which reaches viewState rather than
            // viewEffects.
            val errorEvent: Event<ViewState> = Event(ViewState.Idle)
            delegateEvents.value = errorEvent
        }
    }

    /**
     * Set by loadVehicle, then read and cleared by onSubmit.
     */
    var selectedVehicle: Vehicle? = null

    private fun handleError(licence: String, error: Throwable?) {
        // Only this API error code gets the dialog; any other error, or one that is not an
        // ApiException, falls through to showError.
        if (error is ApiException && error.apiError.code == 20000) {
            val msg = context.getString(R.string.we_cant_look_up_this_licence_plate_number, licence)
            setBuilderState(AlertDialogV2.Builder().apply {
                messageRes = R.string.unable_to_search_vehicle_card_message
                // The footnote is built from the API error, with the plate-specific message passed
                // in as its text.
                footnote = ApiErrorMessages.buildErrorMessage(error.apiError, context, msg)
                setPositiveButton(R.string.ok, null)
                // Lets the user enter the vehicle by hand: posts ShowSearchVehicle with the typed
                // plate and the current country.
                setNegativeButton(R.string.enter_details_manually) { _, _ ->
                    delegateEvents.value = Event(ViewEffect.ShowSearchVehicle(licence, countryCode))
                }
            })
            return
        }

        error?.let { showError(error = it) }
    }

    sealed class ViewState {
        object Idle : ViewState()
    }

    sealed class ViewEffect : Request() {

        data class ShowSearchVehicle(val inputLicence: String?, val countryCode: String) : ViewEffect()
        data class VehicleLookedUp(val vehicleResult: VehicleLookupItem) : ViewEffect()
        data class VehicleAdded(val vehicle: Vehicle) : ViewEffect()
    }

    /** Shows [error] with no retry action. */
    private fun showError(error: Throwable) = showError(null, error)

    /**
     * The screen's state events, taken from delegateEvents: onSubmit posts [ViewState.Idle] there
     * when the input can't be searched.
     */
    val viewState: LiveData<Event<ViewState>> = MediatorLiveData<Event<ViewState>>().apply {
        // Forwards only events whose content is a ViewState; the cast is unchecked, but it follows
        // from that test.
        addSource(delegateEvents) { event ->
            if (event.content is ViewState) {
                @Suppress("UNCHECKED_CAST")
                value = event as Event<ViewState>
            }
        }
    }

    /**
     * The one-off effects (vehicle looked up, vehicle added, manual search), taken from
     * delegateEvents as [viewState] is.
     */
    val viewEffects: LiveData<Event<ViewEffect>> = MediatorLiveData<Event<ViewEffect>>().apply {
        // Forwards only ViewEffect events, so the effects and states from the shared source never
        // mix.
        addSource(delegateEvents) { event ->
            if (event.content is ViewEffect) {
                @Suppress("UNCHECKED_CAST")
                value = event as Event<ViewEffect>
            }
        }
    }

    /** Starts the search for the entered plate; the keyboard's action does what the fab does. */
    fun searchVehicle() = onSubmit()

    /**
     * Loads the user's vehicle [vehicleId] for editing: it becomes [selectedVehicle] (so the next
     * submit fetches its details first) and its plate fills the input.
     */
    fun loadVehicle(vehicleId: Int) {
        viewModelScope.launch {
            // Waits for the first emission that is not Loading, then stops collecting.
            val result = vehiclesRepository.getVehiclesFlow().first { it !is Result.Loading }
            when (result) {
                is Result.Success -> {
                    // An id missing from the list changes nothing: neither the selection nor the
                    // input is set.
                    result.value.firstOrNull { it.id == vehicleId }?.let { vehicle ->
                        selectedVehicle = vehicle
                        licencePlateInput.value = vehicle.registration
                    }
                }
                is Result.Error -> result.error?.let { showError(error = it) }
                is Result.Loading -> Unit
            }
        }
    }
}
