/*
 * Maps a vehicle to its list-row state. A null registration becomes an empty title, and isSelected
 * stays false.
 */
package duration.model

import app.account.BaseVehicle
import app.account.subtitle

internal fun BaseVehicle.toVehicleItemState(): VehicleItemState {
    return VehicleItemState(
        id = id,
        title = registration ?: "",
        subtitle = subtitle(),
        iconUrl = makeIconUrl,
    )
}
