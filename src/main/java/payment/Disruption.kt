/*
 * Wraps one description so it can be passed in an Android Parcel, written and read as a single
 * string.
 */
package payment

import android.os.Parcel
import android.os.Parcelable

data class Disruption constructor(val description: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<Disruption> {
        /**
         * The !! throws if a null string is read here.
         */
        override fun createFromParcel(parcel: Parcel) = Disruption(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<Disruption>(size)
    }
}
