/*
 * Looks up or adds a vehicle by the licence plate the user entered, choosing the route by login
 * state. For logged-in users it either completes a vehicle held in pendingVehicle through
 * AddVehicleCoroutine or adds a vehicle by plate through the repository. For logged-out users it
 * builds a lookup request and queues it on the repository's vehicle controller. handleLookupError
 * turns a not-found response into a dialog offering a search and passes any other error to generic
 * handling.
 */
package com.soldevex.feature.usermanagement.viewmodel

import addvehicle.AddVehicleCoroutine
import analytics.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui4.BaseViewModel
import com.google.gson.reflect.TypeToken
import com.soldevex.data.task.JpRequest
import com.soldevex.data.task.displayMessageOr
import com.soldevex.jp.R
import dialog.AlertDialogFactory
import dispatch.StateUpdate
import events.UiEvent
import kotlinx.coroutines.launch
import repository.VehiclesRepository
import request.AddVehicleRequest
import data.model.response.ApiResponse
import analytics.AnalyticsProvider
import app.payment.intent.UserManager
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import vehicle.VehicleInfo
import app.booking3.VehicleLookupResult
import vehiclelookup.VehicleLookupListener

class AddVehicleViewModel
constructor(
    private val application: Application,
    private val analytics: AnalyticsTracker,
    private val userManager: UserManager,
    private val vehiclesRepository: VehiclesRepository,
) : BaseViewModel() {

    sealed class VehicleState {
        object EmptyLicencePlate : VehicleState()
    }

    sealed class VehicleEvent : UiEvent() {
        data class VehicleLookedUp(val vehicleResult: VehicleLookupResult) : VehicleEvent()
        data class VehicleAdded(val vehicle: Vehicle) : VehicleEvent()
        data class ShowSearchVehicle(val inputLicence: String?) : VehicleEvent()
    }

    val licencePlate = MutableLiveData<String>()
    // When set, the next lookup by a logged-in user uses it once instead of adding a vehicle by
    // plate.
    var pendingVehicle: Vehicle? = null

    init {
        analytics.logEvent(R.string.event_view_add_vehicle, AnalyticsProvider.FIREBASE)
    }

    fun lookupVehicle() {
        val inputLicence = licencePlate.value
        // Null and empty both count as missing; a plate made only of spaces passes this check.
        if (inputLicence == null || inputLicence.isEmpty()) {
            stateEvent.value = StateUpdate(VehicleState.EmptyLicencePlate)
        } else {
            // Shown before branching, so each of the three routes below starts with progress
            // visible.
            showProgress()

            if (userManager.isLoggedIn()) {
                val vehicle = pendingVehicle
                if (vehicle != null) {
                    // Cleared before the coroutine launches, so a second call does not reuse the
                    // same vehicle.
                    pendingVehicle = null
                    viewModelScope.launch {
                        AddVehicleCoroutine(this@AddVehicleViewModel, vehicle, inputLicence).execute()
                    }
                } else {
                    vehiclesRepository.addVehicle(AddVehicleRequest.byLicensePlate(inputLicence), VehicleControllerContract(this, inputLicence))
                }
            } else {
                val callback = CheckoutStateHolder(this, inputLicence)
                val vehicleController = vehiclesRepository.vehicleController
                // Cancel any lookup still in flight before starting a new one
                vehicleController.lookupRequest?.cancel()
                val builder = vehicleController.requestFactory.newBuilder("task_vehicle_look_up")
                // The anonymous TypeToken keeps the generic ApiResponse<VehicleInfo> type for Gson
                // parsing, which a plain class literal would erase.
                val type = object : TypeToken<ApiResponse<VehicleInfo>>() {}.type
                // Stored on the controller so the cancel call above can reach it on the next
                // lookup.
                vehicleController.lookupRequest = JpRequest<ApiResponse<VehicleInfo>>(
                    builder.tag,
                    builder.taskConfig,
                    type,
                    builder.errorFactory,
                    builder.api.lookupVehicle(inputLicence),
                )
                val listener = VehicleLookupListener(vehicleController, callback)
                val taskManager = vehicleController.taskManager
                // The listener is registered before execute, so it is in place when the task runs.
                taskManager.addListener(vehicleController, listener)
                taskManager.execute(vehicleController, vehicleController.lookupRequest)
            }
        }
    }

    companion object {
        /**
         * A null error produces neither a dialog nor error handling.
         */
        fun handleLookupError(viewModel: AddVehicleViewModel, error: Throwable?, inputLicence: String?) {
            val application = viewModel.application
            // The licence plate could not be found
            if (error is JpRequest.ApiException &&
                error.apiError.code == 20000
            ) {
                // The positive action is given this model and the plate that was entered.
                val positiveButtonCallback = SearchVehicleAction(viewModel, inputLicence)
                // The entered plate fills the format argument of the not-found string.
                val notFoundMessage = application.getString(R.string.add_vehicle_dialog_not_found_message, inputLicence)
                val builder = AlertDialogFactory.AlertDialogBuilder().apply {
                    title(R.string.add_vehicle_error_not_found)
                    message = error.displayMessageOr(application, notFoundMessage)
                    // The dismiss button carries no action.
                    negativeButton(R.string.dismiss, null)
                    positiveTextId = R.string.add_vehicle_label_find
                    positiveListener = positiveButtonCallback
                }
                viewModel.showDialog(builder)
            } else {
                error?.let { viewModel.handleError(error, null) }
            }
        }
    }
}
