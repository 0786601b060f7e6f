/*
 * Wraps one optional text and writes it to a parcel as a single string; it can also be serialized
 * under a fixed serial name.
 */
package app.ev.domain

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.feature.ev.data.model.domain.EvseDirection")
data class EvseDirection(
    val text: String?
): Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // A null text is written as a null string, and readString returns null for it, so the
        // value comes back unchanged.
        writeString(text)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<EvseDirection> {
            override fun createFromParcel(src: Parcel): EvseDirection = with(src) {
                EvseDirection(readString())
            }

            override fun newArray(size: Int): Array<EvseDirection?> = arrayOfNulls(size)
        }
    }
}
