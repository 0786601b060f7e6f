package com.soldevex.feature.usermanagement.ui.fragment

import app.usermanagement.viewmodel.AddVehicleViewModel
import app.viewstate.EventObserver

/**
 * Connects [viewModel] to the add-vehicle screen: its navigation, dialogs and loaders as for every
 * screen, and its results (a looked-up vehicle or an added vehicle) to the screen's command
 * handlers (and its request to search the make and model by hand), each handler receiving the result in the order they were added. Call once the view
 * exists.
 */
fun AddVehicleFragment.registerViewModel(viewModel: AddVehicleViewModel) {
    observeViewModel(viewModel)
    viewModel.viewEffects.observe(viewLifecycleOwner, EventObserver { effect ->
        val command: Any? = when (effect) {
            is AddVehicleViewModel.ViewEffect.VehicleLookedUp -> effect.vehicleResult
            is AddVehicleViewModel.ViewEffect.VehicleAdded -> effect.vehicle
            // The manual make and model search (offered when the plate can't be looked up) is opened by the screen.
            is AddVehicleViewModel.ViewEffect.ShowSearchVehicle -> effect
        }
        if (command != null) {
            commandHandlers.forEach { it.invoke(command) }
        }
    })
}
