/*
 * Carries a listing id with its push notification text, both as a kotlinx-serialization model and
 * as an Android Parcelable. writeToParcel and CREATOR.createFromParcel must keep one order: the
 * int first, then the notification's title and message.
 */
package push

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.data.model.domain.soldevex.push.PushAutoPayCheckoutMessage")
data class PushAutoPayCheckoutMessage(
    @SerialName("listing_id") val listingId: Int,
    val notification: PushNotification,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(listingId)
            // The notification's fields are written inline, with no class name or marker, so
            // createFromParcel reads them straight back through PushNotification.createFromParcel.
            notification.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PushAutoPayCheckoutMessage> {
        override fun createFromParcel(parcel: Parcel): PushAutoPayCheckoutMessage {
            return PushAutoPayCheckoutMessage(
                parcel.readInt(),
                PushNotification.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PushAutoPayCheckoutMessage?> {
            return arrayOfNulls(size)
        }
    }
}
