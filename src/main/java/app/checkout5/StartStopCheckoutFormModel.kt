/*
 * Holds the state of a start/stop checkout form and flattens it into an Android Parcel so it can
 * be rebuilt elsewhere. writeToParcel writes the fields in a fixed order, and the nested creator
 * reads them back in that same order. Most nullable fields are preceded by an int flag, with 0
 * meaning null.
 */
package app.checkout5

import android.os.Parcel
import android.os.Parcelable
import app.account.BaseVehicle
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import parcel.ParcelWriter

data class StartStopCheckoutFormModel(
    var currentSessionBookingId: Int? = null,
    var timedTariffs: List<Int>? = null,
    var listingId: Int? = null,
    val listingDisplayId: String,
    var booking: Booking? = null,
    var searchId: String? = null,

    val vehicle: BaseVehicle? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The reader reads a nonzero int as "present" and then reads the id, so writeFlagAndInt
        // must emit a flag followed by the value.
        currentSessionBookingId?.let { ParcelWriter.writeFlagAndInt(dest, 1, it) } ?: dest.writeInt(0)
        timedTariffs?.let {
            dest.writeInt(1)
            // The size is written before the ids so the reader knows how many ints to consume; for
            // example, [4, 9] becomes 1, 2, 4, 9.
            dest.writeInt(it.size)
            it.forEach { id ->
                dest.writeInt(id)
            }
        } ?: dest.writeInt(0)
        listingId?.let { ParcelWriter.writeFlagAndInt(dest, 1, it) } ?: dest.writeInt(0)
        dest.writeString(listingDisplayId)
        booking?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        dest.writeString(searchId)
        dest.writeParcelable(vehicle, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StartStopCheckoutFormModel> =
            StartStopCheckoutFormModelCreator()
    }

    class StartStopCheckoutFormModelCreator : Parcelable.Creator<StartStopCheckoutFormModel> {
        /**
         * Reads must follow the write order exactly; reading any field out of order shifts every
         * later value.
         */
        override fun createFromParcel(parcel: Parcel): StartStopCheckoutFormModel = StartStopCheckoutFormModel(
            currentSessionBookingId = if (parcel.readInt() == 0) null else parcel.readInt(),
            timedTariffs = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<Int>(size).also {
                    for (i in 0 until size) {
                        it.add(parcel.readInt())
                    }
                }
            },
            listingId = if (parcel.readInt() == 0) null else parcel.readInt(),
            listingDisplayId = parcel.readString()!!,
            booking = if (parcel.readInt() == 0) null else Booking.CREATOR.createFromParcel(parcel),
            searchId = parcel.readString(),
            vehicle = parcel.readParcelable(StartStopCheckoutFormModel::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<StartStopCheckoutFormModel?> = arrayOfNulls(size)
    }
}
