/*
 * Works out which vehicle to use for the booking, builds a PoaCheckoutFormModel from the booking
 * data and chosen times, and sends NavigateToCheckout on _eventsFlow. Guests get a lookup item
 * built from selectedVehicle. Signed-in users who need to save a vehicle first have it added to
 * their account, and a failed add sends an error instead of navigating.
 */
package checkout.ui.viewmodel

import app.booking2.BookingInfoData
import app.booking3.VehicleLookupItem
import app.booking3.VehicleLookupResult
import app.checkout5.PoaCheckoutFormModel
import app.timing.UtcOffset
import checkout.ui.viewmodel.DriveUpCheckoutUpViewModel.CheckoutEvent
import com.soldevex.data.model.Result
import org.joda.time.DateTime

internal suspend fun DriveUpCheckoutUpViewModel.navigateToOldCheckoutFlow(
    isAnyTime: Boolean,
    startTime: DateTime,
    utcOffset: UtcOffset?,
    bookingInfoData: BookingInfoData,
) {
    // This picks one of three cases: a guest user, a signed-in user whose vehicle is not required
    // or already saved, or a signed-in user whose vehicle must be added first.
    val vehicleResolved = if (!userSession.user.isAuthenticated) {
        // Guest users get a lookup item built from the selected vehicle.
        VehicleLookupItem(
            registration = selectedVehicle?.registration,
            vehicle = VehicleLookupResult(
                makeId = selectedVehicle?.modelId ?: 0,
                vehicleMake = selectedVehicle?.make,
                vehicleModel = selectedVehicle?.model,
            ),
            isModelEditable = false
        )
    } else if (!isVehicleRequired || isVehicleSaved) {
        selectedVehicle
    } else {
        // When selectedVehicle is null, no add call is made and the resolved vehicle is null.
        selectedVehicle?.let {
            when (val addResp = addVehicleToUser(it, customVehicleName)) {
                is Result.Success -> {
                    // The saved vehicle replaces selectedVehicle, so the form and later steps use
                    // it.
                    selectedVehicle = addResp.value
                    selectedVehicle
                }
                else -> {
                    // Any result other than success is cast to Result.Error; a null error becomes
                    // a generic Throwable, and the return skips navigation.
                    _eventsFlow.trySend(CheckoutEvent.ShowError((addResp as Result.Error).error ?: Throwable("Unknown error")))
                    return
                }
            }
        }
    }

    // A start date is passed only when a UTC offset is known.
    val startDateTime: DateTime? = if (utcOffset != null) startTime else null
    // A whole-day booking has no end date. Otherwise the end comes from startTime.V using the
    // offset in minutes, or 0 when there is no offset.
    val endDateTime: DateTime? = if (!isAnyTime) startTime.V(utcOffset?.minutes?.toInt() ?: 0) else null
    // A missing listing id becomes 0 and a missing display id becomes an empty string.
    val poaCheckoutFormModel = PoaCheckoutFormModel(
        bookingInfoData.listingId ?: 0,
        bookingInfoData.listingDisplayId ?: "",
        startDate = startDateTime,
        endDate = endDateTime,
        isWholeDaySelected = isAnyTime,
        selectedVehicle = vehicleResolved,
        multipleVehiclesSaveOnApi = true
    )
    _eventsFlow.trySend(CheckoutEvent.NavigateToCheckout(poaCheckoutFormModel))
}
