/*
 * Parcelable result of a 3-D Secure challenge. ThreeDSOneCallBack carries a success flag and
 * ThreeDSTwoCallBack carries a CardinalActionCode.
 */
package app.threeds

import com.cardinalcommerce.cardinalmobilesdk.models.CardinalActionCode

import android.os.Parcel
import android.os.Parcelable

public sealed class ThreeDsResult : Parcelable {
    public data class ThreeDSOneCallBack(public val success: Boolean) : ThreeDsResult() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The flag is stored as a single int, and createFromParcel reads any non-zero value as
            // true.
            parcel.writeInt(if (success) 1 else 0)
        }

        /**
         * The companion is named CREATOR so that it is exposed as the static CREATOR field that
         * Parcelable unmarshalling looks up.
         */
        public companion object CREATOR : Parcelable.Creator<ThreeDSOneCallBack> {
            override fun createFromParcel(parcel: Parcel): ThreeDSOneCallBack {
                return ThreeDSOneCallBack(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<ThreeDSOneCallBack?> {
                return arrayOfNulls(size)
            }
        }
    }

    public data class ThreeDSTwoCallBack(public val cardinalActionCode: CardinalActionCode) : ThreeDsResult() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(cardinalActionCode.name)
        }

        public companion object CREATOR : Parcelable.Creator<ThreeDSTwoCallBack> {
            override fun createFromParcel(parcel: Parcel): ThreeDSTwoCallBack {
                // The code travels as its enum name. valueOf throws if the name matches no
                // CardinalActionCode constant, and !! throws on a null string.
                return ThreeDSTwoCallBack(CardinalActionCode.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<ThreeDSTwoCallBack?> {
                return arrayOfNulls(size)
            }
        }
    }
}
