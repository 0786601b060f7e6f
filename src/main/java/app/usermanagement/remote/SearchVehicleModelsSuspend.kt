/*
 * Runs one vehicle model search for the query, capped at 15 results, and returns the response
 * data.
 */
package app.usermanagement.remote

class SearchVehicleModelsSuspend(
    private val dataSource: VehiclesRemoteDataSource,
    private val query: String,
) {
    suspend operator fun invoke() =
        dataSource.jpApi.searchVehicles(query = query, limit = 15)
            .data
}
