/*
 * Lists the consent kinds, each with a wire value and a string resource for its dialog title (0
 * for INTRO and FOOTER). A kind travels in a Parcel by its enum constant name.
 */
package app.booking3

import com.soldevex.jp.R

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

enum class ConsentName(val value: String, val title: Int) : Parcelable {
    INTRO("intro", 0),
    FOOTER("footer", 0),
    STANDARD("standard", R.string.consent_dialog_standard_title),
    SPACE_OWNER("space_owner", R.string.consent_dialog_space_owner_title),
    MARKETING("marketing", R.string.consent_dialog_marketing_title),
    UNKNOWN("", R.string.consent_dialog_must_agree);

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsentName> = ConsentTypeCreator()

        /**
         * "space owner" becomes SPACE_OWNER. An empty or unknown value makes require or valueOf
         * throw IllegalArgumentException, and that returns UNKNOWN.
         */
        fun fromValue(value: String): ConsentName = try {
            require(value.isNotEmpty()) { }
            valueOf(value.uppercase(Locale.UK).replace(' ', '_'))
        } catch (e: IllegalArgumentException) {
            UNKNOWN
        }
    }

    override fun describeContents() = 0

    /**
     * Writes the constant name rather than value, because ConsentTypeCreator restores it with
     * valueOf.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class ConsentTypeCreator : Parcelable.Creator<ConsentName> {
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<ConsentName>(size)
    }

}
