/*
 * Holds the metadata of one parking search: a search id, counts of available results within
 * several radii, a geo type, experiment values kept as JSON elements, and venue search strings.
 * kotlinx.serialization maps each property to the snake_case key in its SerialName. The Parcelable
 * part is written by hand. writeToParcel writes the fields in a fixed order, and CREATOR reads
 * them back in that same order. Any field that is added, removed or reordered must therefore be
 * changed in both methods, or every later read will be shifted.
 */
package parking.search.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import java.util.LinkedHashMap

/**
 * The class-level SerialName sets the name kotlinx.serialization uses for this type, such as in a
 * polymorphic type discriminator.
 */
@Serializable
@SerialName("com.soldevex.feature.searchparking.data.model.domain.ParkingSearchMeta")
data class ParkingSearchMeta(
    @SerialName("search_id") val searchId: String?,
    @SerialName("n_client_services_results_avail_800m")
    val clientServicesResultAvail: Int?,
    @SerialName("n_marketplace_results_avail_800m") val marketPlaceResultAvail: Int?,
    @SerialName("n_results_avail_100m") val resultsIn100m: Int?,
    @SerialName("n_results_avail_300m") val resultsIn300m: Int?,
    @SerialName("n_results_avail_400m") val resultsIn400m: Int?,
    @SerialName("n_results_avail_500m") val resultsIn500m: Int?,
    @SerialName("n_results_avail_800m") val resultsIn800m: Int?,
    @SerialName("geo_type") val geoType: String?,
    @SerialName("experiments") val experiments: Map<String, JsonElement>?,
    @SerialName("venue_search_data") val venueSearchData: List<String>?,
) : Parcelable {
    /**
     * Only strings and ints are written, with no file descriptors, so the flags are zero.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // Nullable ints are written as a presence flag followed by the value.
            fun writeNullableInt(value: Int?) {
                // A null takes one int (0), while 5 takes two (1, then 5), so the reader must
                // check the flag before it reads a value.
                if (value == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(value)
                }
            }

            writeString(searchId)
            writeNullableInt(clientServicesResultAvail)
            writeNullableInt(marketPlaceResultAvail)
            writeNullableInt(resultsIn100m)
            writeNullableInt(resultsIn300m)
            writeNullableInt(resultsIn400m)
            writeNullableInt(resultsIn500m)
            writeNullableInt(resultsIn800m)
            writeString(geoType)
            // The local copy lets the compiler smart-cast the property to non-null in the else
            // branch.
            val experiments = experiments
            if (experiments == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The count comes before the pairs so the reader knows how many to read, and an
                // empty map is written as 1 then 0.
                writeInt(experiments.size)
                for ((key, value) in experiments) {
                    writeString(key)
                    // Each value is written as its JSON text so it can be parsed back into a
                    // JsonElement on read.
                    writeString(Json.encodeToString(JsonElement.serializer(), value))
                }
            }
            // Parcel.writeStringList marks a null list itself, and createStringArrayList turns
            // that mark back into null.
            writeStringList(venueSearchData)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParkingSearchMeta> =
            object : Parcelable.Creator<ParkingSearchMeta> {
                override fun createFromParcel(parcel: Parcel): ParkingSearchMeta = parcel.run {
                    // This reads the second int only when the flag is not 0, which mirrors
                    // writeNullableInt.
                    fun readNullableInt(): Int? = if (readInt() == 0) null else readInt()

                    ParkingSearchMeta(
                        searchId = readString(),
                        clientServicesResultAvail = readNullableInt(),
                        marketPlaceResultAvail = readNullableInt(),
                        resultsIn100m = readNullableInt(),
                        resultsIn300m = readNullableInt(),
                        resultsIn400m = readNullableInt(),
                        resultsIn500m = readNullableInt(),
                        resultsIn800m = readNullableInt(),
                        geoType = readString(),
                        experiments = if (readInt() != 0) {
                            val size = readInt()
                            // LinkedHashMap keeps the entries in the order they were written.
                            val map = LinkedHashMap<String?, Any?>(size)
                            var index = 0
                            // A size of 0 skips the loop and gives an empty map, which stays
                            // distinct from the null branch.
                            while (index != size) {
                                // Each value is parsed from the JSON text written by writeToParcel.
                                map[readString()] = readString()?.let { Json.parseToJsonElement(it) }
                                index++
                            }
                            // Every entry read is a String key and a JsonElement value, so the
                            // unchecked cast holds.
                            @Suppress("UNCHECKED_CAST")
                            map as Map<String, JsonElement>
                        } else {
                            null
                        },
                        venueSearchData = createStringArrayList()
                    )
                }

                // Parcelable.Creator needs this to build typed arrays of this class.
                override fun newArray(size: Int): Array<ParkingSearchMeta?> = arrayOfNulls(size)
            }
    }
}
