/*
 * Groups disruptions under one type string so the group can be passed in a Parcel. The writer puts
 * down the type, the count and then each disruption. The creator reads them back in that order and
 * hands each element to Disruption.CREATOR.
 */
package payment

import android.os.Parcel
import android.os.Parcelable

data class ListingDisruption(
    val type: String,
    val disruptions: List<Disruption>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(type)
        // List is written as its size followed by each element
        writeInt(disruptions.size)
        disruptions.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ListingDisruption> {
            override fun createFromParcel(source: Parcel): ListingDisruption = with(source) {
                // type is never null when written, so this assumes the parcel came from
                // writeToParcel.
                val type = readString()!!
                val size = readInt()
                val disruptions = ArrayList<Disruption>(size)
                repeat(size) {
                    // Each element reads its own fields from the shared parcel, so Disruption's
                    // write and read must stay in step or every later element is misread.
                    disruptions.add(Disruption.CREATOR.createFromParcel(source))
                }
                ListingDisruption(
                    type = type,
                    disruptions = disruptions
                )
            }

            override fun newArray(size: Int): Array<ListingDisruption?> = arrayOfNulls(size)
        }

        /**
         * Known values for type.
         */
        const val PARKING_SUSPENSIONS_TYPE = "SUSPENSION"
        const val STREETWORKS_TYPE = "STREETWORKS"

    }

}
