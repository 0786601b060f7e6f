/*
 * Holds search-result metadata and lets it travel through Android Parcels. writeToParcel flattens
 * the fields in declaration order, and ParkingMetaCreator reads them back in exactly that order,
 * encoding each nullable Int as a 0 or 1 presence flag followed by the value only when present.
 * The write and read sequences have to change together, since a Parcel carries no field names.
 */
package parking.search.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Since experiments is an Array, the generated equals and hashCode compare it by reference, not by
 * contents.
 */
data class ParkingMeta(
    val searchId: String?,
    val clientServicesResultAvail: Int?,
    val marketPlaceResultAvail: Int?,
    val resultsIn100m: Int?,
    val resultsIn300m: Int?,
    val resultsIn400m: Int?,
    val resultsIn500m: Int?,
    val resultsIn800m: Int?,
    val geoType: String?,
    val experiments: Array<String>?,
    val venueSearchData: List<String>?,
): Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0
    /**
     * For example, resultsIn100m = 5 writes 1 then 5, while null writes just 0, so a null Int
     * takes one slot and a set one takes two.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(searchId)
        if (clientServicesResultAvail == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(clientServicesResultAvail)
        }
        if (marketPlaceResultAvail == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(marketPlaceResultAvail)
        }
        if (resultsIn100m == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(resultsIn100m)
        }
        if (resultsIn300m == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(resultsIn300m)
        }
        if (resultsIn400m == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(resultsIn400m)
        }
        if (resultsIn500m == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(resultsIn500m)
        }
        if (resultsIn800m == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(resultsIn800m)
        }
        dest.writeString(geoType)
        // A null array or list is written with a marker that createStringArray and
        // createStringArrayList turn back into null.
        dest.writeStringArray(experiments)
        dest.writeStringList(venueSearchData)
    }

    class ParkingMetaCreator : Parcelable.Creator<ParkingMeta> {
        /**
         * Named arguments are evaluated in the order written, so each flag is read before its
         * value and the reads follow the write order.
         */
        override fun createFromParcel(parcel: Parcel) = ParkingMeta(
            searchId = parcel.readString(),
            clientServicesResultAvail = if (parcel.readInt() == 0) null else parcel.readInt(),
            marketPlaceResultAvail = if (parcel.readInt() == 0) null else parcel.readInt(),
            resultsIn100m = if (parcel.readInt() == 0) null else parcel.readInt(),
            resultsIn300m = if (parcel.readInt() == 0) null else parcel.readInt(),
            resultsIn400m = if (parcel.readInt() == 0) null else parcel.readInt(),
            resultsIn500m = if (parcel.readInt() == 0) null else parcel.readInt(),
            resultsIn800m = if (parcel.readInt() == 0) null else parcel.readInt(),
            geoType = parcel.readString(),
            experiments = parcel.createStringArray(),
            venueSearchData = parcel.createStringArrayList(),
        )

        /**
         * Fills a new array of the requested size with nulls.
         */
        override fun newArray(size: Int): Array<ParkingMeta?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = ParkingMetaCreator()
    }
}
