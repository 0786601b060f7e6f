/*
 * Holds one stored recent search: location, a type tag, start and optional end times, monthly
 * option fields and creation time.
 */
package app.search

data class RecentSearchEntity(
    val id: Long = 0,
    val locationName: String,
    val latitude: Double,
    val longitude: Double,
    val placeId: String?,
    val searchType: String,
    val startTimeMillis: Long,
    val endTimeMillis: Long?,
    val monthlyOptionOrdinal: Int?,
    val monthlySelectedDays: String?,
    val createdAtMillis: Long
)
