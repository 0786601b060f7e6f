/*
 * Declares the checkout screen's contract, a vehicle field state, vehicle selection and an error
 * hook, and nests the effect, display-state and event types the checkout code passes around.
 */
package app.checkout3

import app.account.BaseVehicle
import app.requests.Request
import androidx.lifecycle.MutableLiveData
import checkout.state.VehicleFieldState

interface CheckoutView {
    val state2: MutableLiveData<VehicleFieldState>
    /**
     * Every parameter has a default, so callers pass only what they need, as CallbackFunction
     * passes just vehicle and checked.
     */
    fun selectVehicle(
        vehicle: BaseVehicle? = null,
        id: Int? = null,
        checked: Boolean = false,
        clear: Boolean = false
    )

    fun showError2()

    /**
     * Effects subclass Request; ShowSelectVehicle adds the current choice, which may be null, and
     * whether a number plate is required.
     */
    sealed class CheckoutEffect : Request() {
        data class ShowAddVehicle(
            val countryCode: String,
        ) : CheckoutEffect()

        data class ShowSelectVehicle(
            val countryCode: String,
            val selectedVehicleId: Int?,
            val requiresNumberPlate: Boolean,
        ) : CheckoutEffect()
    }

    /** The vehicle field's display states, as the checkout bindings branch on them. */
    interface VehicleFieldViewModel {
        sealed class DisplayState {
            object ShowingActions : DisplayState()
            /**
             * Only VehicleSelected carries data; the other two states are singletons.
             */
            data class VehicleSelected(val vehicle: BaseVehicle, val isEvEnabled: Boolean) : DisplayState()
            object AvailableToSelect : DisplayState()
        }
    }

    sealed class CheckoutEvent {
        object EmptyEvent : CheckoutEvent()

        /** Events of the sign-in the checkout needs. */
        sealed class Auth : CheckoutEvent() {
            /** The checkout needs a signed-in user. */
            object LoginRequired : Auth()
        }
    }
}
