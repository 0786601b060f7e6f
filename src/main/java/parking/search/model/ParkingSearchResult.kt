/*
 * Holds one parking search result, decoded by kotlinx.serialization from API JSON and also passed
 * between Android components as a Parcelable. The raw price and distance fields are private and
 * are read through getPrice, which prefers the partner price, and getDistance, which parses the
 * string. writeToParcel and CREATOR.createFromParcel must stay in the exact same field order and
 * encoding. Nullable numbers, booleans and objects get an int flag first, 0 for null and 1 for
 * present. Nullable strings and string lists rely on Parcel's own null handling. Adding or
 * reordering a property means changing both methods and the constructor call together.
 */
package parking.search.model

import app.serialization.ParkingSearchResultTypeSerializer
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.soldevex.feature.listing.data.model.domain.soldevex.space.StreetviewData
import kotlinx.serialization.SerialName
import maps.serializers.LatLngSerializer
import payment.BookingPaymentsType
import payment.LegacyPrice

/**
 * API response object
 * Represents a parking search result
 */
@kotlinx.serialization.Serializable
@SerialName("com.soldevex.feature.searchparking.data.model.domain.ParkingSearchResult")
data class ParkingSearchResult(
    val id: Int,
    @SerialName("display_id")
    val displayId: String?,
    @kotlinx.serialization.Serializable(with = ParkingSearchResultTypeSerializer::class)
    val type: ParkingSearchResultType,
    val title: String,
    val availability: Int?,
    @kotlinx.serialization.Serializable(with = LatLngSerializer::class)
    val coordinates: LatLng,
    @SerialName("reviews")
    val reviewOverview: ReviewOverview?,
    @SerialName("price")
    private val price: LegacyPrice,
    @SerialName("distance")
    private val distance: String,
    val photos: ArrayList<String>?,
    val streetview: StreetviewData?,
    @SerialName("cluster_hash")
    val clusterHash: String?,
    @SerialName("booking_type")
    val bookingPaymentsType: BookingPaymentsType,
    @SerialName("occupancy_bucket")
    val occupancy: Occupancy?,
    val unavailable: Boolean,
    @SerialName("booked_previously")
    val bookedPreviously: Boolean,
    @SerialName("booking_count")
    val bookingCount: Int,
    val featured: Boolean,
    @SerialName("item_rank")
    var itemRank: Int? = null,
    @SerialName("is_externally_controlled")
    val isExternallyControlled: Boolean = false,
    @SerialName("partner_price")
    var partnerPrice: LegacyPrice? = null,
    @SerialName("facilities")
    var facilities: List<String>?,
    @SerialName("is_trusted_airport")
    val isTrustedAirportParking: Boolean? = false,
    @SerialName("monthly_pay_period")
    val monthlyPayPeriod: Int? = null,
    @SerialName("events")
    val events: List<Event>? = null,
    @SerialName("pricing_source")
    val pricingSource: String? = null,
    @SerialName("monthly_pricing")
    val monthlyPricing: MonthlyPricing? = null,
) : Parcelable {

    // Returns partnerPrice when it is set, otherwise the API price. isWithinPriceFilterRange goes
    // through this, so filtering uses the partner price whenever one exists.
    fun getPrice(): LegacyPrice {
        return partnerPrice ?: price
    }

    // The API may send the distance with a decimal comma
    fun getDistance(): Double = (distance.replace(",", ".").toDoubleOrNull()) ?: 0.0

    // True only when events is non-null and holds at least one element.
    fun hasEvents(): Boolean {
        return !events.isNullOrEmpty()
    }

    // Both bounds are inclusive. With minPrice 5 and maxPrice 10, a price value of 10 passes and
    // 10.5 fails.
    fun isWithinPriceFilterRange(minPrice: Float, maxPrice: Float): Boolean {
        val priceValue = getPrice().value
        return (minPrice <= priceValue && priceValue <= maxPrice)
    }

    // Writes every property in a fixed order that createFromParcel reads back one to one. A
    // skipped or extra write shifts every later read.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(id)
            writeString(displayId)
            // The type writes its own fields and is restored by ParkingSearchResultType.CREATOR at
            // the same position.
            type.writeToParcel(this, flags)
            writeString(title)
            // Presence-flag pattern: availability 7 is written as 1 then 7, and null is written as
            // a single 0.
            if (availability == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(availability)
            }
            // LatLng is itself Parcelable, so it is written whole and read back with
            // readParcelable.
            writeParcelable(coordinates, flags)
            if (reviewOverview == null) {
                writeInt(0)
            } else {
                writeInt(1)
                reviewOverview.writeToParcel(dest, flags)
            }
            // The raw API price is written here, not getPrice(), so partnerPrice keeps its own
            // slot and flag further down.
            price.writeToParcel(dest, flags)
            writeString(distance)
            // writeStringList records a null list itself, and createStringArrayList turns that
            // back into null.
            writeStringList(photos)
            if (streetview == null) {
                writeInt(0)
            } else {
                writeInt(1)
                streetview.writeToParcel(dest, flags)
            }
            writeString(clusterHash)
            // The enum is stored by its constant name and restored with valueOf, which throws if
            // the name matches no constant.
            writeString(bookingPaymentsType.name)
            if (occupancy == null) {
                writeInt(0)
            } else {
                writeInt(1)
                occupancy.writeToParcel(dest, flags)
            }
            // Booleans are stored as 1 or 0. The reader treats any nonzero int as true.
            writeInt(if (unavailable) 1 else 0)
            writeInt(if (bookedPreviously) 1 else 0)
            writeInt(bookingCount)
            writeInt(if (featured) 1 else 0)
            if (itemRank == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // itemRank is a var, so Kotlin cannot smart-cast it after the null check. The
                // elvis operator only satisfies the compiler here.
                writeInt(itemRank ?: 0)
            }
            writeInt(if (isExternallyControlled) 1 else 0)
            if (partnerPrice == null) {
                writeInt(0)
            } else {
                writeInt(1)
                partnerPrice?.writeToParcel(dest, flags)
            }
            writeStringList(facilities)
            // A nullable Boolean takes two ints: true becomes 1,1, false becomes 1,0, and null
            // becomes a single 0.
            if (isTrustedAirportParking == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isTrustedAirportParking) 1 else 0)
            }
            if (monthlyPayPeriod == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(monthlyPayPeriod)
            }
            // Events are written as a flag, then the count, then each event in order. Two events
            // give 1, 2, event, event, and null gives 0.
            if (events == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(events.size)

                for (event in events) {
                    event.writeToParcel(dest, flags)
                }
            }
            // pricingSource is a nullable string, so Parcel's own null marker is enough and no
            // flag is written.
            writeString(pricingSource)
            if (monthlyPricing == null) {
                writeInt(0)
            } else {
                writeInt(1)
                monthlyPricing.writeToParcel(dest, flags)
            }
        }
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, the form Android's Parcel looks up when
         * unparcelling this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ParkingSearchResult> = object : Parcelable.Creator<ParkingSearchResult> {
            // Reads the values in exactly the order writeToParcel wrote them. Each flag is
            // consumed before its optional value.
            override fun createFromParcel(parcel: Parcel): ParkingSearchResult {
                val id = parcel.readInt()
                val displayId = parcel.readString()
                val type = ParkingSearchResultType.CREATOR.createFromParcel(parcel)
                // title and distance are non-null properties. The cast asserts that a string was
                // written and throws if null comes back.
                val title = parcel.readString() as String
                var availability: Int? = null
                if (parcel.readInt() != 0) {
                    availability = parcel.readInt()
                }
                // Uses this class's class loader to find the LatLng class while reading.
                val coordinates = parcel.readParcelable<LatLng>(ParkingSearchResult::class.java.classLoader) as LatLng
                var reviewOverview: ReviewOverview? = null
                if (parcel.readInt() != 0) {
                    reviewOverview = ReviewOverview.CREATOR.createFromParcel(parcel)
                }
                val price = LegacyPrice.CREATOR.createFromParcel(parcel)
                val distance = parcel.readString() as String
                val photos = parcel.createStringArrayList()
                var streetview: StreetviewData? = null
                if (parcel.readInt() != 0) {
                    streetview = StreetviewData.CREATOR.createFromParcel(parcel)
                }
                val clusterHash = parcel.readString()
                // Rebuilds the enum from its stored name, the reverse of the name written in
                // writeToParcel.
                val bookingPaymentsType = BookingPaymentsType.valueOf(parcel.readString() as String)
                var occupancy: Occupancy? = null
                if (parcel.readInt() != 0) {
                    occupancy = Occupancy.CREATOR.createFromParcel(parcel)
                }
                val unavailable = (parcel.readInt() != 0)
                val bookedPreviously = (parcel.readInt() != 0)
                val bookingCount = parcel.readInt()
                val featured = (parcel.readInt() != 0)

                // A flag of 0 leaves itemRank null and reads no value.
                var itemRank: Int? = null
                if (parcel.readInt() != 0) {
                    itemRank = parcel.readInt()
                }

                val isExternallyControlled = parcel.readInt() != 0

                var partnerPrice: LegacyPrice? = null
                if (parcel.readInt() != 0) {
                    partnerPrice = LegacyPrice.CREATOR.createFromParcel(parcel)
                }

                val facilities = parcel.createStringArrayList()

                var isTrustedAirportParking: Boolean? = null
                if (parcel.readInt() != 0) {
                    // The second int carries the Boolean value, read only when the presence flag
                    // is nonzero.
                    isTrustedAirportParking = (parcel.readInt() != 0)
                }

                var monthlyPayPeriod: Int? = null
                if (parcel.readInt() != 0) {
                    monthlyPayPeriod = parcel.readInt()
                }


                // The list is pre-sized from the written count, and exactly that many events are
                // read.
                var events: MutableList<Event>? = null
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    events = ArrayList(size)
                    repeat(size) {
                        events.add(Event.CREATOR.createFromParcel(parcel))
                    }
                }

                // The cast to a nullable String lets a written null pass through unchanged.
                val pricingSource = parcel.readString() as String?
                var monthlyPricing: MonthlyPricing? = null
                if (parcel.readInt() != 0) {
                    monthlyPricing = MonthlyPricing.CREATOR.createFromParcel(parcel)
                }
                // The arguments are positional, so their order must match the constructor's
                // parameter list.
                return ParkingSearchResult(id, displayId, type, title, availability, coordinates, reviewOverview, price, distance, photos, streetview, clusterHash, bookingPaymentsType, occupancy, unavailable, bookedPreviously, bookingCount, featured, itemRank, isExternallyControlled, partnerPrice, facilities, isTrustedAirportParking, monthlyPayPeriod, events, pricingSource, monthlyPricing)
            }

            // Android uses this to allocate arrays of this type, with every slot starting as null.
            override fun newArray(size: Int): Array<ParkingSearchResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
