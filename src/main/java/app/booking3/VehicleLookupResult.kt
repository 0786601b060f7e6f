/*
 * Holds a vehicle's id, make and model, which can be serialized with kotlinx.serialization and
 * sent through an Android Parcel. The parcel holds id, make and model in that order, and the
 * creator reads them back in that order. VehicleLookupItem writes these fields inside its own
 * parcel. The factory functions build a result from a Vehicle or from a HireCompany.
 */
package app.booking3

import android.os.Parcel
import android.os.Parcelable
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Locale

@Serializable
@SerialName("com.soldevex.feature.usermanagement.data.model.domain.soldevex.VehicleLookupResult")
data class VehicleLookupResult(
    val id: Int,
    val make: String?,
    val model: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(make)
        dest.writeString(model)
    }

    /**
     * Spaces become hyphens and the name is lowercased with Locale.ROOT, so "Land Rover" gives
     * "land-rover.png". A null make gives null.
     */
    val makeIconUrl: String?
        get() = make?.let { make ->
            "https://uploads.example/cdn/media/car-logos/" +
                make.replace(" ", "-").lowercase(Locale.ROOT) +
                ".png"
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleLookupResult> = VehicleLookupResultCreator()

        @JvmStatic
        fun from(vehicle: Vehicle) =
            VehicleLookupResult(vehicle.id, vehicle.make, vehicle.model)

        @JvmStatic
        fun from(hiredVehicle: HireCompany) =
            VehicleLookupResult(0, hiredVehicle.name, null)
    }

    class VehicleLookupResultCreator : Parcelable.Creator<VehicleLookupResult> {
        override fun createFromParcel(parcel: Parcel): VehicleLookupResult =
            VehicleLookupResult(parcel.readInt(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<VehicleLookupResult?> = arrayOfNulls(size)
    }
}
