/*
 * Holds an optional Booking and defines three object events for a vehicle check: pending,
 * succeeded and failed.
 */
package com.soldevex.feature.searchparking.viewmodel

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import ff.UiEvent
import app.ui4.BaseViewModel

class NavigationCheckVehicleViewModel() : BaseViewModel() {

    var booking: Booking? = null

    sealed class Event : UiEvent() {
        object VehicleCheckPending : Event()
        object VehicleCheckSucceeded : Event()
        object VehicleCheckFailed : Event()
    }
}
