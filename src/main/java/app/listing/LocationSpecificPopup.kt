/*
 * Holds a popup's title, text and display limit. It is decoded from JSON with unknown keys ignored
 * and the limit read from max_displays, and it is carried across Android Parcels by hand-written
 * code. writeToParcel and createFromParcel must keep one field order (title, text, then the int),
 * or values are read into the wrong fields.
 */
package app.listing

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonIgnoreUnknownKeys

@Serializable
@SerialName("com.soldevex.feature.listing.data.model.domain.soldevex.space.listingV5.LocationSpecificPopup")
@JsonIgnoreUnknownKeys
data class LocationSpecificPopup(
    val title: String,
    val text: String,
    @SerialName("max_displays") val maxTimesToDisplay: Int,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeInt(maxTimesToDisplay)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocationSpecificPopup> {
            // The non-null assertions throw if a string slot in the parcel holds null.
            override fun createFromParcel(parcel: Parcel): LocationSpecificPopup {
                return LocationSpecificPopup(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<LocationSpecificPopup?> {
                return arrayOfNulls(size)
            }
        }
    }
}
