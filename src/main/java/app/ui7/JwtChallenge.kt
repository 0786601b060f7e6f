/*
 * Carries a JWT and its challenge URL through a Parcel, writing and reading the two strings in the
 * same order.
 */
package app.ui7

import android.os.Parcel
import android.os.Parcelable

class JwtChallenge(val jwt: String, val challengeUrl: String):Parcelable {

    // Parcelling part
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(jwt)
        dest.writeString(challengeUrl)
    }

    companion object CREATOR : Parcelable.Creator<JwtChallenge> {
        /**
         * The non-null assertions throw if either string came back as null.
         */
        override fun createFromParcel(parcel: Parcel) = JwtChallenge(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<JwtChallenge?> {
            return arrayOfNulls(size)
        }
    }
}
