/*
 * Wraps a vehicle lookup result with a licence plate and a hire flag so it can act as a
 * BaseVehicle and be passed through an Android Parcel. Id, make and model are read from the
 * wrapped result. The parcel holds the plate, then the result's own fields, then the hire flag,
 * and the creator reads them back in that same order.
 */
package app.booking3

import android.os.Parcel
import android.os.Parcelable
import app.account.BaseVehicle

data class VehicleLookupItem(
    val licencePlate: String?,
    val vehicleLookupResult: VehicleLookupResult,
    override val isHired: Boolean
) : BaseVehicle, Parcelable {
    override val id: Int get() = vehicleLookupResult.id
    override val make: String? get() = vehicleLookupResult.make
    override val model: String? get() = vehicleLookupResult.model

    // The registration always comes from the licence plate; setting it has no effect.
    override var registration: String?
        get() = licencePlate
        set(value) {}

    /**
     * An empty or null plate gives false; for example "" gives false and "AB12" gives true.
     */
    override fun hasNumberPlate(): Boolean = registration?.let { it.length > 0 } ?: false

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "VehicleResult(licencePlate=$licencePlate, vehicleLookupResult=$vehicleLookupResult, isHired=$isHired)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(licencePlate)
        vehicleLookupResult.writeToParcel(dest, flags)
        // The flag is stored as an int, and on reading any non-zero value counts as true.
        dest.writeInt(if (isHired) 1 else 0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleLookupItem> = VehicleResultCreator()
    }

    class VehicleResultCreator : Parcelable.Creator<VehicleLookupItem> {
        override fun createFromParcel(parcel: Parcel): VehicleLookupItem {
            val licencePlate = parcel.readString()
            // This reads the nested fields in place, so it must sit between the plate read and the
            // flag read to match writeToParcel.
            val vehicle = VehicleLookupResult.CREATOR.createFromParcel(parcel)
            val isHired = parcel.readInt() != 0
            return VehicleLookupItem(
                licencePlate = licencePlate,
                vehicleLookupResult = vehicle,
                isHired = isHired
            )
        }

        override fun newArray(size: Int): Array<VehicleLookupItem?> = arrayOfNulls(size)
    }
}
