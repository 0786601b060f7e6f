/*
 * Adds a custom vehicle to the user's account. On success it clears the registration text, selects
 * the saved vehicle, and resets the checkout state to the given booking in Duration mode with
 * false as the third argument.
 */
package checkout.ui.viewmodel

import app.booking2.BookingInfoData
import checkout.ui.viewmodel.DriveUpCheckoutUpViewModel.CheckoutEvent
import checkout.ui.viewmodel.DriveUpCheckoutUpViewModel.DurationMode
import com.soldevex.data.model.Result
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle

internal suspend fun DriveUpCheckoutUpViewModel.setCustomVehicleInfo(vehicle: Vehicle, bookingInfoData: BookingInfoData) {
    when (val addResp = addVehicleToUser(vehicle, customVehicleName)) {
        is Result.Success -> {
            registrationText = ""
            selectedVehicle = addResp.value
            val value = checkoutState.value
            val newValue = value.copy(bookingInfoData, DurationMode.Duration, false)
            _checkoutState.value = newValue
        }
        else -> {
            // Any result other than success is treated as Result.Error, and a null error becomes a
            // generic Throwable.
            _eventsFlow.trySend(CheckoutEvent.ShowError((addResp as Result.Error).error ?: Throwable("Unknown error")))
        }
    }
}
