/*
 * Holds a push notification's optional title and message, both for kotlinx-serialization and for
 * Android parcelling, and is nested in the booking and auto-pay messages. writeString and
 * readString carry null, so either field can round-trip as null. The reads must match the writes'
 * order: title, then message.
 */
package push

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.data.model.domain.soldevex.push.PushNotification")
data class PushNotification(
    val title: String?,
    val message: String?,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(title)
            writeString(message)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PushNotification> {
        override fun createFromParcel(parcel: Parcel): PushNotification {
            return PushNotification(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PushNotification?> {
            return arrayOfNulls(size)
        }
    }
}
