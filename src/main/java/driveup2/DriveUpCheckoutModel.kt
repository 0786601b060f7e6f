/*
 * Carries a listing's id, display id, address, country code and US flag across Android parcels.
 * writeToParcel writes the fields in a fixed order, and the nested creator reads them back in that
 * same order.
 */
package driveup2

import android.os.Parcel
import android.os.Parcelable

data class DriveUpCheckoutModel(
    val listingId: Int,
    val listingDisplayId: String,
    val address: String,
    val countryCode: String,
    val isUSListing: Boolean,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(listingId)
        dest.writeString(listingDisplayId)
        dest.writeString(address)
        dest.writeString(countryCode)
        // The boolean is stored as an int, 1 or 0, and reading treats any nonzero value as true.
        dest.writeInt(if (isUSListing) 1 else 0)
    }

    class DriveUpCheckoutModelCreator : Parcelable.Creator<DriveUpCheckoutModel> {
        /**
         * The reads must follow writeToParcel's order exactly, and a null string read here throws
         * at the !! assertion.
         */
        override fun createFromParcel(parcel: Parcel) = DriveUpCheckoutModel(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<DriveUpCheckoutModel>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DriveUpCheckoutModel> = DriveUpCheckoutModelCreator()
    }
}
