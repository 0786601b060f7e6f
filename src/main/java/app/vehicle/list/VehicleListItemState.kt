/*
 * Holds one vehicle row's display text, optional icon URL, selection flag and source Vehicle.
 */
package app.vehicle.list

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle

data class VehicleListItemState(
    val id: Int,
    val title: String,
    val subtitle: String,
    val iconUrl: String?,
    val isSelected: Boolean,
    val vehicle: Vehicle,
)
