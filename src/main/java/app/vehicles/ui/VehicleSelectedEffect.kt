/*
 * Hands the vehicle to onConfirm first, then clears sheetVisible to hide the sheet.
 */
package app.vehicles.ui

import androidx.compose.runtime.MutableState
import app.account.BaseVehicle
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle

suspend fun VehicleSelectedEffect(
    onConfirm: (BaseVehicle) -> Unit,
    vehicle: Vehicle,
    sheetVisible: MutableState<Boolean>,
) {
    onConfirm(vehicle)
    sheetVisible.value = false
}
