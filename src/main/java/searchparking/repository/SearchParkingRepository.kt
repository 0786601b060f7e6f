package searchparking.repository

import app.searchparking.remote.SearchParkingRemoteDataSource
import app.util3.AppUtils

/**
 * Holds the data source that the searchParking and getWalkingDurationForListings extensions call.
 */
class SearchParkingRepository(
    val dispatcherProvider: AppUtils,
    val remoteDataSource: SearchParkingRemoteDataSource,
)
