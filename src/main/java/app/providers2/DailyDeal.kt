/*
 * Wraps a daily deal's alternative booking durations for JSON decoding with kotlinx.serialization
 * and for Android parcelling, where its parcel holds only the wrapped durations object.
 */
package app.providers2

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.feature.searchparking.data.model.DailyDeal")
data class DailyDeal(
    @SerialName("alternative_booking_durations")
    val alternativeBookingDurations: AlternativeBookingDuration
) : Parcelable {

    /**
     * Writes nothing of its own, so CREATOR must pass the same parcel position straight to
     * AlternativeBookingDuration.CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) =
        alternativeBookingDurations.writeToParcel(dest, flags)

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DailyDeal> {
            override fun createFromParcel(source: Parcel) =
                DailyDeal(AlternativeBookingDuration.CREATOR.createFromParcel(source))

            override fun newArray(size: Int) = arrayOfNulls<DailyDeal>(size)
        }
    }
}
