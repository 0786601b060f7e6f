/*
 * Holds the dispatcher provider and remote data source; the extension functions here use only
 * remoteDataSource.
 */
package searchparking.repository

import app.searchparking.remote.SearchParkingRemoteDataSource
import app.util3.DispatcherProvider

class SearchParkingRepository(
    val dispatcherProvider: DispatcherProvider,
    val remoteDataSource: SearchParkingRemoteDataSource,
)
