/*
 * Describes a geofence around a listing (id, optional type, centre, radius and expiry) that can be
 * passed through a Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order: id, a 0/1 presence marker followed by the type, location, radius, then the
 * expiry as a Serializable. The create factory builds an item from a JpListing, turning the id
 * into a string and using 0,0 as the centre when the listing has no location.
 */
package app.geofence

import android.os.Parcel
import android.os.Parcelable
import app.listing.model.ListingType
import com.google.android.gms.maps.model.LatLng
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import org.joda.time.DateTime

data class GeofenceItem(
    val listingId: String,
    val listingType: ListingType?,
    val location: LatLng,
    val radius: Float,
    val expiration: DateTime
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.listingId)
        // A 0 marker alone stands for a null type. The reader checks the same int before it reads
        // any type data.
        if (this.listingType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.listingType.writeToParcel(dest, flags)
        }
        dest.writeParcelable(this.location, flags)
        dest.writeFloat(this.radius)
        // The Joda DateTime travels as a Serializable and is cast back to DateTime on read.
        dest.writeSerializable(this.expiration)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeofenceItem> = object : Parcelable.Creator<GeofenceItem> {
            override fun createFromParcel(parcel: Parcel): GeofenceItem {
                return GeofenceItem(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else ListingType.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable<LatLng>(GeofenceItem::class.java.classLoader)!!,
                    parcel.readFloat(),
                    parcel.readSerializable() as DateTime
                )
            }

            override fun newArray(size: Int): Array<GeofenceItem?> {
                return arrayOfNulls(size)
            }
        }

        fun create(listing: JpListing, radius: Float, expiration: DateTime): GeofenceItem {
            return GeofenceItem(
                "${listing.id}",
                listing.type,
                listing.location ?: LatLng(0.0, 0.0),
                radius,
                expiration
            )
        }
    }
}
