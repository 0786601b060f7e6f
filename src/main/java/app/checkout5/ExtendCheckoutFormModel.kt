/*
 * Wraps a parent booking id so it can travel in an Android Parcel. writeToParcel stores the single
 * int, and the creator reads it back to rebuild the model.
 */
package app.checkout5

import android.os.Parcel
import android.os.Parcelable

data class ExtendCheckoutFormModel(val parentBookingId: Int) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtendCheckoutFormModel> = ExtendCheckoutFormModelCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(parentBookingId)
    }

    class ExtendCheckoutFormModelCreator : Parcelable.Creator<ExtendCheckoutFormModel> {
        override fun createFromParcel(parcel: Parcel): ExtendCheckoutFormModel {
            // Reads the one int that writeToParcel wrote. Any field added later must be written
            // and read in the same order.
            return ExtendCheckoutFormModel(parcel.readInt())
        }

        override fun newArray(size: Int): Array<ExtendCheckoutFormModel?> {
            return arrayOfNulls(size)
        }

    }
}
