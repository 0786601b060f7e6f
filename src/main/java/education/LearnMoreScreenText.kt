/*
 * Carries an optional title and body for a learn-more screen, and can be moved either by
 * kotlinx.serialization under a fixed serial name or through an Android Parcel. The parcel form is
 * just the two strings, title first, which the nested creator reads back to build a new instance.
 */
package education

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.androidauto.education.domain.QuaveMexLearnMoreScreenText")
data class LearnMoreScreenText(
    val title: String?,
    val body: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // This replaces the data-class default, so the printed name is the serial-name form rather
        // than LearnMoreScreenText.
        return "QuaveMexLearnMoreScreenText(title=$title, body=$body)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Body is written second, so createFromParcel must keep reading it second.
        dest.writeString(title)
        dest.writeString(body)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LearnMoreScreenText> = LearnMoreScreenTextCreator()

        class LearnMoreScreenTextCreator:
            Parcelable.Creator<LearnMoreScreenText> {
            override fun createFromParcel(parcel: Parcel): LearnMoreScreenText {
                // A null string written here comes back as null, so the nullable fields survive
                // the round trip.
                return LearnMoreScreenText(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<LearnMoreScreenText?> {
                return arrayOfNulls(size)
            }
        }
    }
}
