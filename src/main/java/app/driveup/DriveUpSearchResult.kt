/*
 * Models one drive-up search result that moves both as kotlinx.serialization data, with its
 * coordinates handled by LatLngSerializer, and as an Android Parcelable written and read by hand.
 * Parcel fields are positional, so writeToParcel and createFromParcel must keep the same order and
 * count. isUSListing survives only in parcels; when serialized data is decoded, it takes its
 * default of false.
 */
package app.driveup

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import maps.serializers.LatLngSerializer

@Serializable
@SerialName("com.soldevex.domain.driveup.DriveUpSearchResult")
@SuppressLint("UnsafeOptInUsageError")
data class DriveUpSearchResult(
    @SerialName(value = "id") val id: Int,
    @SerialName(value = "display_id") val displayId: String?,
    val title: String?,
    val subtitle: String?,
    @Serializable(LatLngSerializer::class)
    val coordinates: LatLng,
    @SerialName(value = "active")
    val isActive: Boolean,
    @SerialName(value = "is_within_geofence")
    val isWithinGeofence: Boolean?,
    // Not part of the serialized form; only carried through parcels.
    @Transient
    val isUSListing: Boolean = false,
) : Parcelable {
    /**
     * The listing id of this result (the serialized "id").
     */
    val resultId: Int
        get() = id

    /**
     * Uses the display id when there is one, otherwise the numeric id as text; for example, a null
     * displayId with id 42 gives "42".
     */
    val displayIdOrId: String
        get() {
            return displayId ?: id.toString()
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(id)
            writeString(displayId)
            writeString(title)
            writeString(subtitle)
            writeParcelable(coordinates, flags)
            writeInt(if (isActive) 1 else 0)
            // The nullable flag is written as a marker int and then the value: null writes 0, true
            // writes 1 then 1, and false writes 1 then 0.
            if (isWithinGeofence == null) writeInt(0) else { writeInt(1); writeInt(if (isWithinGeofence) 1 else 0) }
            writeInt(if (isUSListing) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<DriveUpSearchResult> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // Arguments are read in the same order writeToParcel wrote them, and the coordinates
            // value that is read is forced non-null.
            DriveUpSearchResult(
                readInt(),
                readString(),
                readString(),
                readString(),
                readParcelable(DriveUpSearchResult::class.java.classLoader)!!,
                readInt() != 0,
                if (readInt() == 0) null else readInt() != 0,
                readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<DriveUpSearchResult?> {
            return arrayOfNulls(size)
        }
    }
}
