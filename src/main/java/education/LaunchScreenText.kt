/*
 * Carries an optional title and body for a launch screen, in a form that both
 * kotlinx.serialization (under a fixed serial name) and Android parcels can move. writeToParcel
 * writes the two strings and the CREATOR rebuilds the object by reading them back in the same
 * order.
 */
package education

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.androidauto.education.domain.QuaveMexLaunchScreenText")
data class LaunchScreenText(
    val title: String?,
    val body: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "QuaveMexLaunchScreenText(title=$title, body=$body)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the reads in createFromParcel; writeString also accepts the
        // null these nullable fields may hold.
        dest.writeString(title)
        dest.writeString(body)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LaunchScreenText> = LaunchScreenTextCreator()

        class LaunchScreenTextCreator:
            Parcelable.Creator<LaunchScreenText> {
            override fun createFromParcel(parcel: Parcel): LaunchScreenText {
                // Arguments evaluate left to right, so the first read fills title and the second
                // fills body.
                return LaunchScreenText(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<LaunchScreenText?> {
                return arrayOfNulls(size)
            }
        }
    }
}
