/*
 * Defines a location entry that can be both serialized with kotlinx.serialization and passed as an
 * Android Parcelable, along with factory methods that fill it from a drive-up search result, a
 * listing, the device location or an empty search placeholder. Parcel writing and reading are two
 * separate hand-written paths that must stay in step field by field. Serialization uses the
 * snake_case names from the SerialName annotations and skips the session token.
 */
package com.soldevex.data.manager.place

import com.soldevex.jp.R

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import maps.serializers.LatLngSerializer
import app.listing.data.countryCodeOrDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import app.places.model.SearchSession as AutocompleteSessionToken
import app.driveup.DriveUpSearchResult
import app.places.LocationType as PlaceItemType

/**
 * The session token is Transient, so after a kotlinx decode it is always null, whatever was
 * encoded; only the Parcel path carries it across.
 */
@Serializable
data class PlaceItem @JvmOverloads constructor(
    var type: PlaceItemType = PlaceItemType.UNKNOWN,
    var description: String? = null,
    @SerialName("sub_description") var subDescription: String? = null,
    @SerialName("place_id") var placeId: String? = null,
    @Serializable(with = LatLngSerializer::class) var latLng: LatLng? = null,
    @SerialName("driveup_search_result") var driveUpSearchResult: DriveUpSearchResult? = null,
    @Transient var autocompleteSessionToken: AutocompleteSessionToken? = null,
    @SerialName("country_code") var countryCode: String? = null,
    @SerialName("display_id") var displayId: String? = null
) : Parcelable {

    /**
     * Returns [displayId] if set, otherwise falls back to [placeId].
     */
    val displayIdSafe: String?
        get() = displayId ?: placeId

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and PlaceItemCreator reads them back in exactly
     * this order. Adding, removing or reordering a field here without the same change in
     * createFromParcel shifts every read after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        type.writeToParcel(dest, flags)
        dest.writeString(description)
        dest.writeString(subDescription)
        dest.writeString(placeId)
        dest.writeParcelable(latLng, flags)

        // driveUpSearchResult is written with its own writeToParcel rather than writeParcelable,
        // so nothing else would record null; the 0/1 int marks whether its fields follow.
        if (driveUpSearchResult == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            driveUpSearchResult!!.writeToParcel(dest, flags)
        }

        dest.writeParcelable(autocompleteSessionToken, flags)
        dest.writeString(countryCode)
        dest.writeString(displayId)
    }

    private class PlaceItemCreator : Parcelable.Creator<PlaceItem> {
        override fun createFromParcel(parcel: Parcel): PlaceItem {
            // Reads mirror writeToParcel step for step, starting with the type written by the
            // type's own writeToParcel.
            val type = PlaceItemType.CREATOR.createFromParcel(parcel)
            val description = parcel.readString()
            val subDescription = parcel.readString()
            val placeId = parcel.readString()
            val latLng = parcel.readParcelable<LatLng>(PlaceItem::class.java.classLoader)

            // Any nonzero int counts as present, although writeToParcel only writes 0 or 1.
            val hasDriveUpSearchResult = parcel.readInt() != 0
            val driveUpSearchResult: DriveUpSearchResult? = if (hasDriveUpSearchResult) {
                DriveUpSearchResult.CREATOR.createFromParcel(parcel)
            } else {
                null
            }

            val autocompleteSessionToken =
                parcel.readParcelable<AutocompleteSessionToken>(PlaceItem::class.java.classLoader)

            val countryCode = parcel.readString()

            val displayId = parcel.readString()

            return PlaceItem(
                type,
                description,
                subDescription,
                placeId,
                latLng,
                driveUpSearchResult,
                autocompleteSessionToken,
                countryCode,
                displayId
            )
        }

        override fun newArray(size: Int): Array<PlaceItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaceItem> = PlaceItemCreator()

        @JvmStatic
        fun create(placeItem: PlaceItem): PlaceItem {
            return PlaceItem(
                placeItem.type,
                placeItem.description,
                placeItem.subDescription,
                placeItem.placeId,
                placeItem.latLng,
                placeItem.driveUpSearchResult,
                placeItem.autocompleteSessionToken,
                placeItem.countryCode,
                placeItem.displayId
            )
        }

        @JvmStatic
        fun createCurrentLocationItem(context: Context, latLng: LatLng?): PlaceItem {
            return PlaceItem(
                PlaceItemType.CURRENT_LOCATION,
                context.getString(R.string.current_location),
                null,
                null,
                latLng
            )
        }

        @JvmStatic
        fun createDriveUpItem(driveUpSearchResult: DriveUpSearchResult): PlaceItem {
            return PlaceItem(
                PlaceItemType.DRIVE_UP,
                driveUpSearchResult.title,
                driveUpSearchResult.subtitle,
                driveUpSearchResult.id.toString(),
                driveUpSearchResult.coordinates,
                driveUpSearchResult,
                null,
                null,
                driveUpSearchResult.displayIdOrId
            )
        }

        @JvmStatic
        fun createDriveUpItem(jpListing: JpListing): PlaceItem {
            return PlaceItem(
                PlaceItemType.DRIVE_UP,
                jpListing.title,
                jpListing.address?.city,
                jpListing.id.toString(),
                jpListing.location,
                null,
                null,
                jpListing.countryCodeOrDefault(),
                jpListing.displayIdSafe
            )
        }

        @JvmStatic
        fun createMapSearchItem(listing: JpListing?): PlaceItem {
            return PlaceItem(
                PlaceItemType.MAP_LOCATION,
                listing?.title,
                listing?.address?.city,
                latLng = listing?.location
            )
        }

        @JvmStatic
        fun createDriveUpSearchItem(): PlaceItem {
            return PlaceItem(PlaceItemType.DRIVE_UP_SEARCH)
        }
    }
}
