/*
 * Wraps a ThreeDsResult so it can travel in a Parcel. It is written as a nested Parcelable and
 * read back with this class's class loader.
 */
package app.ui7

import android.os.Parcel
import android.os.Parcelable
import app.threeds.ThreeDsResult

class CallbackHolder(val callback: ThreeDsResult):Parcelable {
    // Parcelling part
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(callback, flags)
    }

    companion object CREATOR : Parcelable.Creator<CallbackHolder> {
        /**
         * The non-null assertion throws if the parcel held a null callback.
         */
        override fun createFromParcel(parcel: Parcel) = CallbackHolder(parcel.readParcelable(CallbackHolder::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<CallbackHolder?> {
            return arrayOfNulls(size)
        }
    }

}
