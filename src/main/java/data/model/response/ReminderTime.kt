/*
 * Holds one reminder time choice with all-nullable fields, decodable through kotlinx serialization
 * and passable between Android components as a Parcelable. writeToParcel writes the fields in a
 * fixed order and CREATOR reads them back in that same order, so both sides must change together.
 */
package data.model.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ReminderTime(
    var label: String?,
    var text: String?,
    var value: Int?,
    var selected: Boolean?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(text)
        // A leading 0/1 marks whether the nullable value follows
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(value!!)
        }
        // selected follows the same presence flag, then 1 for true and 0 for false; for example,
        // false writes 1 then 0.
        if (selected == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.apply {
                if (selected!!) writeInt(1) else writeInt(
                    0
                )
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReminderTime> = object : Parcelable.Creator<ReminderTime> {
            override fun createFromParcel(parcel: Parcel): ReminderTime {
                // Arguments are evaluated left to right, so each presence flag is read just before
                // its value, matching the write order.
                return ReminderTime(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
                )
            }

            override fun newArray(size: Int): Array<ReminderTime?> {
                return arrayOfNulls(size)
            }
        }
    }
}
