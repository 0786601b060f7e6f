/*
 * Groups parking search results with optional metadata and an optional latency.
 */
package parking.search.model

data class SearchData(
	val parkingSearchResults: List<ParkingSearchResult>,
	val meta: ParkingSearchMeta?,
	val searchLatency: Int? = null,
)
