/*
 * Holds one parking event, read from JSON with snake_case keys through kotlinx.serialization and
 * passed between Android components as a Parcelable. The six DateTime fields are marked
 * @Contextual, so the Json instance that decodes them needs a serializer for DateTime registered
 * in its serializers module. writeToParcel and EventCreator.createFromParcel form a matched pair:
 * each field is written and read in the same fixed order, and any change to one must be mirrored
 * in the other.
 */
package parking.search.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * id is the only property with a default value, so under default Json settings every other key
 * must appear in the input, even those whose type is nullable.
 */
@Serializable
data class Event(
    val id: Int? = null,

    @SerialName("event_id")
    val eventId: String,

    val name: String,

    @SerialName("listing_id")
    val listingId: Int?,

    @SerialName("product_name")
    val productName: String?,

    @SerialName("is_available")
    val isAvailable: Boolean?,

    @SerialName("name_with_date")
    val nameWithDate: String,

    @SerialName("venue_name")
    val venueName: String,

    @SerialName("parking_from_local")
    @Contextual
    val parkingFromLocal: DateTime,

    @SerialName("end_timestamp_local")
    @Contextual
    val endTimestampLocal: DateTime,

    @SerialName("parking_to_local")
    @Contextual
    val parkingToLocal: DateTime,

    @SerialName("presell_from_local")
    @Contextual
    val presellFromLocal: DateTime,

    @SerialName("presell_to_local")
    @Contextual
    val presellToLocal: DateTime,

    @SerialName("start_timestamp_local")
    @Contextual
    val startTimestampLocal: DateTime,

    @SerialName("timezone")
    val timezone: String,
) : Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    // Nullable values are written as a presence flag (0 or 1) followed by the value.
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // For example, id = 42 writes the ints 1 and 42, while null writes only 0.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(eventId)
        dest.writeString(name)
        if (listingId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(listingId)
        }
        // productName has no flag because writeString accepts null, and readString returns it
        // unchanged.
        dest.writeString(productName)
        if (isAvailable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A Boolean takes two ints: false becomes 1, 0, true becomes 1, 1, and null is a
            // single 0.
            dest.writeInt(if (isAvailable) 1 else 0)
        }
        dest.writeString(nameWithDate)
        dest.writeString(venueName)
        // The DateTime values go through Java serialization and are cast back on read.
        dest.writeSerializable(parkingFromLocal)
        dest.writeSerializable(endTimestampLocal)
        dest.writeSerializable(parkingToLocal)
        dest.writeSerializable(presellFromLocal)
        dest.writeSerializable(presellToLocal)
        dest.writeSerializable(startTimestampLocal)
        dest.writeString(timezone)
    }

    private class EventCreator : Parcelable.Creator<Event> {

        override fun createFromParcel(parcel: Parcel): Event {
            // Kotlin evaluates named arguments in the order they are written, so this list must
            // follow writeToParcel's order exactly; the !! reads throw if a required string comes
            // back null.
            return Event(
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                eventId = parcel.readString()!!,
                name = parcel.readString()!!,
                listingId = if (parcel.readInt() == 0) null else parcel.readInt(),
                productName = parcel.readString(),
                isAvailable = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                nameWithDate = parcel.readString()!!,
                venueName = parcel.readString()!!,
                parkingFromLocal = parcel.readSerializable() as DateTime,
                endTimestampLocal = parcel.readSerializable() as DateTime,
                parkingToLocal = parcel.readSerializable() as DateTime,
                presellFromLocal = parcel.readSerializable() as DateTime,
                presellToLocal = parcel.readSerializable() as DateTime,
                startTimestampLocal = parcel.readSerializable() as DateTime,
                timezone = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<Event?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Event> = EventCreator()
    }
}
