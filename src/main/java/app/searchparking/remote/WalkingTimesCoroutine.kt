/*
 * Requests walking routes for one listing and returns the response's data field.
 */
package app.searchparking.remote

class WalkingTimesCoroutine(private val dataSource: SearchParkingRemoteDataSource, private val listingId: String, private val walkingTimes: Map<String, Int>) {

    suspend operator fun invoke() =
        dataSource.jpApi.getWalkingRoutes(listingId, walkingTimes).data
}
