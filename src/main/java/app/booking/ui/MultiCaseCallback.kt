/*
 * Packs two unrelated callbacks behind one function type, picked by functionType, with untyped
 * captures function0 and function00. Case 6 writes the selected vehicle of a VehicleFieldState
 * into the checkout LiveData; during a current session it then asks the repository to move the
 * booking to that vehicle. Every other case runs a lambda once a bottom sheet is hidden, and both
 * cases return Unit.
 */
package app.booking.ui

import androidx.compose.material3.SheetState
import app.checkout3.StartStopCheckoutViewModel
import checkout.state.VehicleFieldState
import com.soldevex.feature.checkout.data.model.StartStopCheckoutModel

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class MultiCaseCallback(val functionType: Int, val function0: Any?, val function00: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (this.functionType) {
            6 -> {
                (p1 as VehicleFieldState).let { vehicleFieldState ->
                    (function0 as androidx.lifecycle.MediatorLiveData<StartStopCheckoutModel?>).also { it.value = (it.value)?.copy(vehicle = vehicleFieldState.selectedVehicle) }.let { liveData ->
                        if (vehicleFieldState.isLoading) {
                            (function00 as StartStopCheckoutViewModel).vehicleLoading.value = true
                        }
                        // Needs a session whose booking already has a vehicle and a new vehicle
                        // that is not null. With ids 3 and 7 the booking is moved to 7, and with
                        // equal ids nothing is sent.
                        liveData.value?.currentSession?.let { session ->
                            session.booking.vehicle.takeIf { it != null && liveData.value?.vehicle != null }?.let { oldVehicle ->
                                liveData.value?.vehicle?.takeIf { newVehicle -> oldVehicle.id != newVehicle.id }?.let { newVehicle ->
                                    val model = function00 as StartStopCheckoutViewModel
                                    // On success the session's booking is swapped for the returned
                                    // one; otherwise the error goes to handleError.
                                    model.bookingRepository.changeBookingVehicle(session.booking.id, newVehicle.id) { booking, error ->
                                        if (booking != null) liveData.value = liveData.value?.copy(currentSession = session.copy(booking = booking)) else model.handleError(error)
                                    }
                                }
                            }
                        }
                    }
                }
                Unit
            }
            else -> {
                // The callback runs only when isVisible is false.
                if (!(function0 as SheetState).isVisible) (function00 as () -> Unit).invoke()
                Unit
            }
        }
    }
}
