/*
 * Carries a booking id and an optional push notification, both as a kotlinx-serialization model
 * and as an Android Parcelable. In the parcel, the id comes first, then a presence flag (0 for
 * null, 1 otherwise), then the notification's fields only when present. createFromParcel reads
 * back in that exact order.
 */
package push

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.data.model.domain.soldevex.push.PushBookingMessage")
data class PushBookingMessage(
    @SerialName("booking_id") val bookingId: Int,
    val notification: PushNotification?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(bookingId)
            // Inside this apply, this is the nullable notification, while the bare writeInt calls
            // still reach the parcel of the outer apply.
            notification.apply {
                if (this == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    this.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PushBookingMessage> {

        override fun createFromParcel(parcel: Parcel): PushBookingMessage {
            return PushBookingMessage(
                parcel.readInt(),
                if (parcel.readInt() == 0) {
                    // A 0 flag means no notification fields follow, so nothing more is read.
                    null
                } else {
                    PushNotification.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<PushBookingMessage?> {
            return arrayOfNulls(size)
        }
    }
}
