/*
 * Carries the values for the session confirmation dialog through fragment arguments and saved
 * instance state. Fields are written and read in the same fixed order, two strings and then two
 * Joda DateTime values as serializables. Any change to the fields must update writeToParcel and
 * createFromParcel together, or the values will be read into the wrong fields.
 */
package app.payment.selection

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

data class StartStopSessionCompleteConfirmationModel(
    val priceFormatted: String?,
    val listingTitle: String?,
    val startDate: DateTime?,
    val endDate: DateTime?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(priceFormatted)
            writeString(listingTitle)
            // DateTime is written with Java serialization, and a null date is read back as null
            // through the nullable cast.
            writeSerializable(startDate)
            writeSerializable(endDate)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StartStopSessionCompleteConfirmationModel> {
        override fun createFromParcel(parcel: Parcel): StartStopSessionCompleteConfirmationModel {
            return StartStopSessionCompleteConfirmationModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as DateTime?,
                parcel.readSerializable() as DateTime?
            )
        }

        override fun newArray(size: Int): Array<StartStopSessionCompleteConfirmationModel?> {
            return arrayOfNulls(size)
        }
    }

}
