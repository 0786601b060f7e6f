/*
 * Holds a driver's id, name, photo and phone, serializable with kotlinx under a fixed serial name
 * and passable between Android components as a Parcelable. writeToParcel writes an id presence
 * flag, then the id if present, then the three strings, and CREATOR reads them back in exactly
 * that order, so both sides must change together.
 */
package payment

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.data.model.domain.soldevex.Driver")
data class Driver(
    val id: Int?,
    val name: String?,
    val photo: String?,
    val phone: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0 marks a missing id, 1 is followed by the id itself
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(name)
        dest.writeString(photo)
        dest.writeString(phone)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Driver> = object : Parcelable.Creator<Driver> {
            // The flag readInt runs first, and the second readInt runs only when the flag is
            // nonzero. This mirrors the write side: an id of 42 is written as 1 then 42, and a
            // null id is written as a lone 0.
            override fun createFromParcel(parcel: Parcel) = Driver(
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                name = parcel.readString(),
                photo = parcel.readString(),
                phone = parcel.readString()
            )

            override fun newArray(size: Int): Array<Driver?> = arrayOfNulls(size)
        }
    }
}
