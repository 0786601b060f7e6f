package duration.model

import app.account.Vehicle2
import app.account.subtitle

/**
 * A null registration becomes an empty title, and isSelected keeps its default of false.
 */
internal fun Vehicle2.toVehicleItemState(): VehicleItemState {
    return VehicleItemState(
        id = id,
        title = registration ?: "",
        subtitle = subtitle(),
        iconUrl = makeIconUrl,
    )
}
