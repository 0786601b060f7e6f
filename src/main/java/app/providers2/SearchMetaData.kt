/*
 * Holds optional search parameters (destination, time range, walking time, listing, flags and
 * filters) and moves them between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must read and write the fields in the same order and encoding, so a
 * change to one needs the same change to the other. Nullable primitives, the listing and the
 * filter list each carry an int presence flag ahead of their value. fromSearchUri builds an
 * instance from deep-link query parameters, choosing a date pattern by which parameters are
 * present, and logs and keeps whatever it managed to fill if a step throws.
 */
package app.providers2

import com.soldevex.jp.R

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import advertising.logInfo
import advertising.parseWithFormatters
import app.places.LocationType
import booking.SearchFilter
import booking.findMatchingEntries
import com.google.android.gms.maps.model.LatLng
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import kotlinx.parcelize.parcelableCreator

/**
 * Every field defaults to null, so SearchMetaData() is the blank starting point that fromSearchUri
 * fills in with copy.
 */
data class SearchMetaData(
    val destination: PlaceItem? = null,
    val dateStart: DateTime? = null,
    val dateEnd: DateTime? = null,
    val walkingTime: Double? = null,
    val listing: JpListing? = null,
    val monthly: Boolean? = null,
    val voice: Boolean? = null,
    val filters: List<SearchFilter>? = null,
) : Parcelable {
    /**
     * Destination and the dates are written without a presence flag because writeParcelable and
     * writeSerializable already encode null themselves.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with (parcel) {
            writeParcelable(destination, flags)
            writeSerializable(dateStart)
            writeSerializable(dateEnd)
            walkingTime.also {
                // Presence-flag example: walkingTime 4.5 writes 1 and then 4.5, while null writes
                // only 0.
                if (it == null) writeInt(0) else { writeInt(1); writeDouble(it) }
            }
            listing.also {
                // The listing is written through its own writeToParcel, with no class name. The
                // reader must therefore use JpListing's creator directly rather than
                // readParcelable.
                if (it == null) writeInt(0) else { writeInt(1); it.writeToParcel(this, flags) }
            }
            monthly.also {
                // Booleans take two ints, a presence flag and then 1 or 0. For example, false
                // writes 1,0 and null writes 0.
                if (it == null) writeInt(0) else { writeInt(1); writeInt(if (it) 1 else 0) }
            }
            voice.also {
                if (it == null) writeInt(0) else { writeInt(1); writeInt(if (it) 1 else 0) }
            }
            filters.also {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    // A list writes its flag, its size and then each element. An empty list writes
                    // 1,0, so it reads back as empty rather than null.
                    writeInt(it.size)
                    for (item in it) {
                        writeParcelable(item, flags)
                    }
                }
            }
        }
    }

    /**
     * This is true only for a non-null destination of type UNKNOWN with both dates null. A null
     * destination makes it false, because null never equals UNKNOWN.
     */
    fun isEmpty(): Boolean {
        return destination?.type == LocationType.UNKNOWN && dateStart == null && dateEnd == null
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchMetaData> = object : Parcelable.Creator<SearchMetaData> {
            override fun createFromParcel(parcel: Parcel): SearchMetaData {
                return parcel.run {
                    SearchMetaData(
                        destination = readParcelable(SearchMetaData::class.java.classLoader),
                        dateStart = readSerializable() as DateTime?,
                        dateEnd = readSerializable() as DateTime?,
                        walkingTime = if (readInt() == 0) null else readDouble(),
                        listing = if (readInt() == 0) null else parcelableCreator<JpListing>().createFromParcel(this),
                        monthly = if (readInt() == 0) null else readInt() != 0,
                        voice = if (readInt() == 0) null else readInt() != 0,
                        filters = if (readInt() == 0) {
                            null
                        } else {
                            // The size read back sets both the list capacity and the number of
                            // elements read. The unchecked cast to List<SearchFilter> does not
                            // reject null elements.
                            val size = readInt()
                            @Suppress("UNCHECKED_CAST")
                            ArrayList<SearchFilter?>(size).apply {
                                repeat(size) { _ ->
                                    add(readParcelable<SearchFilter>(SearchMetaData::class.java.classLoader))
                                }
                            } as List<SearchFilter>
                        },
                    )
                }
            }

            override fun newArray(size: Int): Array<SearchMetaData?> {
                return arrayOfNulls(size)
            }
        }

        fun fromSearchUri(context: Context, uri: Uri): SearchMetaData {
            // location_name is preferred, and q is used only when location_name is absent.
            val q = uri.getQueryParameter("location_name") ?: uri.getQueryParameter("q")
            val placeId = uri.getQueryParameter("place_id")
            val coordsString = uri.getQueryParameter("coords")
            val startDate = uri.getQueryParameter("start_date")
            val startTime = uri.getQueryParameter("start_time")
            val endDate = uri.getQueryParameter("end_date")
            val endTime = uri.getQueryParameter("end_time")
            // arriving and leaving are var because the fallback branches below overwrite them.
            var arriving = uri.getQueryParameter("arriving")
            var leaving = uri.getQueryParameter("leaving")
            val filterExtras = uri.getQueryParameter("filters")
            var searchMetaData = SearchMetaData()
            try {
                // Coordinates are required. A missing coords parameter throws at !!, and a value
                // without a comma throws on coords[1]. Either way, no destination, dates or
                // filters are set. Example: coords=35.68,139.76 gives LatLng(35.68, 139.76).
                val coords = coordsString!!.split(",").toTypedArray()
                val place = PlaceItem(
                    type = LocationType.GOOGLE_LOCATION,
                    description = q,
                    placeId = placeId,
                    latLng = LatLng(coords[0].toDouble(), coords[1].toDouble()),
                )
                searchMetaData = searchMetaData.copy(destination = place)
                val formatter: DateTimeFormatter
                // If arriving and leaving are both present, they are parsed as given with the
                // no-comma pattern. Otherwise, if start_time and end_time are present, each date
                // is joined to its time with a space, for example "D" and "T" become "D T".
                // Failing both, only the dates are parsed.
                if (arriving != null && leaving != null) {
                    formatter = DateTimeFormat.forPattern(context.getString(R.string.date_time_day_of_week_24_no_comma))
                } else if (startTime != null && endTime != null) {
                    formatter = DateTimeFormat.forPattern(context.getString(R.string.date_time_day_of_week_24))
                    arriving = "$startDate $startTime"
                    leaving = "$endDate $endTime"
                } else {
                    formatter = DateTimeFormat.forPattern(context.getString(R.string.date_time_day_of_week))
                    arriving = startDate
                    leaving = endDate
                }
                searchMetaData = searchMetaData.copy(
                    dateStart = parseWithFormatters(arriving, formatter),
                    dateEnd = parseWithFormatters(leaving, formatter)
                )
                // Filters arrive as comma-separated names and are matched to entries only when the
                // parameter is non-empty. Otherwise, filters stays null.
                if (!filterExtras.isNullOrEmpty()) {
                    val filterNames = filterExtras.split(",")
                    val filters = if (filterNames != null) filterNames.findMatchingEntries() else null
                    searchMetaData = searchMetaData.copy(filters = filters)
                }
            } catch (e: Exception) {
                // Fields set before the failing step are kept. For example, an unparseable date
                // still leaves the destination filled in.
                logInfo("SearchMetaData", "failed to parse data from Uri: ${e.message}")
            }
            logInfo("SearchMetaData", searchMetaData.toString())
            return searchMetaData
        }
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
