/*
 * Builds vehicle text for a row: a title from the registration and make, and a subtitle from the
 * model. A missing vehicle, make or model falls back to the unknown_vehicle string.
 */
package app.format

import com.soldevex.jp.R

import android.content.Context
import app.account.BaseVehicle
import app.text.spans.ResourceSpannableBuilder
import app.text.spans.applyTypefaceWithDefaults
import app.text.spans.concat

class VehicleFormatter(private val context: Context) {

    fun vehicleDescription(vehicle: BaseVehicle?): CharSequence? {
        var description: CharSequence = ""
        // A null vehicle yields the unknown_vehicle text alone and never null.
        if (vehicle == null) {
            val vehicleText = context.getString(R.string.unknown_vehicle)
            if (!vehicleText.isNullOrEmpty()) {
                description = description.concat(vehicleText)
            }
            return description
        }

        // The registration gets the default sub-text typeface and comes first, and a null or empty
        // registration is left out.
        val builder = vehicle.registration?.let {
            ResourceSpannableBuilder(context, it).apply {
                applyTypefaceWithDefaults(
                    R.array.object_style_text_sub_text_default)
            }
        }

        if (builder != null && builder.isNotEmpty()) {
            description = description.concat(builder)
        }

        // A space is added only between the registration and the make. "AB12 CDE" and "Ford" give
        // "AB12 CDE Ford", while a missing registration gives just "Ford".
        var vehicleText: CharSequence = vehicle.make ?: context.getString(R.string.unknown_vehicle)
        if (vehicleText.isNotEmpty()) {
            if (description.isNotEmpty()) {
                description = description.concat(" ")
            }
            description = description.concat(vehicleText)
        }

        return description
    }

    fun vehicleModel(vehicle: BaseVehicle?): String? {
        return vehicle?.model ?: context.getString(R.string.unknown_vehicle)
    }

    /** The vehicle row's title: registration and make, as [vehicleDescription] builds them. */
    fun formatLabel(vehicle: BaseVehicle?): String? = vehicleDescription(vehicle)?.toString()

    /** The vehicle row's subtitle: the model. */
    fun formatDetail(vehicle: BaseVehicle?): CharSequence? = vehicleModel(vehicle)
}
