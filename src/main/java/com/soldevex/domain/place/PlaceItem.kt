/*
 * Holds one place entry: its type, labels, ids, coordinates, country code and display id. The
 * entry travels two ways: kotlinx serialization covers the non-transient fields, and Android
 * Parcel covers them through writeToParcel and ParcelCreator. Those two Parcel methods must keep
 * the same field order. Parcelling also carries the drive-up result and search session that
 * serialization skips, while potentialAirport is carried by neither. Companion factories build
 * current-location, drive-up-search and copied items.
 */
package com.soldevex.domain.place

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.android.gms.maps.model.LatLng
import app.driveup.DriveUpSearchResult
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import app.places.LocationType
import app.places.model.SearchSession
import maps.serializers.LatLngSerializer

@Serializable
@SuppressLint("UnsafeOptInUsageError")
data class PlaceItem(
    var type: LocationType = LocationType.UNKNOWN,
    var description: String? = null,
    @SerialName("sub_description")
    var subDescription: String? = null,
    @SerialName("place_id")
    var placeId: String? = null,
    @Serializable(with = LatLngSerializer::class)
    var latLng: LatLng? = null,
    @Transient
    var driveUpSearchResult: DriveUpSearchResult? = null,
    @Transient
    var autocompleteSessionToken: SearchSession? = null,
    @SerialName("country_code")
    var countryCode: String? = null,
    @SerialName("display_id")
    var displayId: String? = null,
    // Whether the place may be an airport (a Google place inside the airport bounds); worked out
    // when recents load, so neither serialized nor parcelled.
    @Transient
    var potentialAirport: Boolean? = null,
) : Parcelable {

    /** The place's coordinates one by one, null when it has none. */
    val latitude: Double? get() = latLng?.latitude
    val longitude: Double? get() = latLng?.longitude

    /**
     * Falls back to placeId when displayId is null, so displayId null and placeId "abc" gives
     * "abc"; it is null only when both are null.
     */
    val displayIdSafe: String? get() = displayId ?: placeId

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order here must match the read order in ParcelCreator.createFromParcel, since
        // Parcel fields carry no names.
        type.writeToParcel(dest, flags)
        dest.writeString(description)
        dest.writeString(subDescription)
        dest.writeString(placeId)
        dest.writeParcelable(latLng, flags)
        // Writes a nullable object as a 0/1 flag followed by its body, because the reader checks
        // the int before calling DriveUpSearchResult.CREATOR.
        driveUpSearchResult?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        dest.writeParcelable(autocompleteSessionToken, flags)
        dest.writeString(countryCode)
        dest.writeString(displayId)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<PlaceItem> = ParcelCreator()

        /** The current-location row: [description] is its label, [latLng] the position (null until known). */
        @JvmStatic
        fun createCurrentLocation(description: String, latLng: LatLng?) =
            PlaceItem(LocationType.CURRENT_LOCATION, description, latLng = latLng)

        @JvmStatic
        fun create(placeItem: PlaceItem) = with(placeItem) {
            // Passes on every constructor field except potentialAirport, which starts as null in
            // the new item; latLng and the other objects are the same references, not copies.
            PlaceItem(type, description, subDescription, placeId, latLng, driveUpSearchResult, autocompleteSessionToken, countryCode, displayId)
        }

        @JvmStatic
        fun createCurrentLocationItem(currentLocationText: String, y: LatLng?): PlaceItem {
            return PlaceItem(
                LocationType.CURRENT_LOCATION,
                currentLocationText,
                latLng = y
            )
        }

        @JvmStatic
        fun createDriveUpSearchItem(): PlaceItem {
            // Every field other than type keeps its default, so the item has no labels, ids or
            // position.
            return PlaceItem(LocationType.DRIVE_UP_SEARCH)
        }
    }

    class ParcelCreator : Creator<PlaceItem> {

        override fun createFromParcel(parcel: Parcel): PlaceItem {
            // Reads back in write order; potentialAirport is not in the parcel and comes back
            // null.
            return PlaceItem(
                LocationType.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable<LatLng>(PlaceItem::class.java.classLoader),
                if (parcel.readInt() == 0) null else DriveUpSearchResult.CREATOR.createFromParcel(parcel),
                parcel.readParcelable<SearchSession>(PlaceItem::class.java.classLoader),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PlaceItem?> {
            return arrayOfNulls(size)
        }
    }
}
