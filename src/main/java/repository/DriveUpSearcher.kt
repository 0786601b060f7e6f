/*
 * Builds and runs drive-up search requests through the given data source, keeping one pending
 * request per tag so that a new search replaces an older one under the same tag.
 */
package repository

import app.data.driveup.DriveUpRequest
import app.data.driveup.DriveUpSearchRequests
import app.login.DispatchFunction22
import com.google.android.gms.maps.model.LatLng
import app.driveup.DriveUpSearchResult
import com.soldevex.data.api.JpApiRequestFactoryBuilderSearchDriveUpsTypeToken
import featureflags.ApiErrorRetrofitRequest
import java.lang.reflect.Type

class DriveUpSearcher(private val dataSource: DriveUpSearchRequests) {
    /**
     * The drive-up listings within [radiusInMeters] of [latLng] (or matching [locationId]), active
     * ones only, under its own request [tag]; [singleDriveUp] goes as the geofence filter.
     */
    fun searchDriveUps(
        locationId: String?,
        latLng: LatLng?,
        radiusInMeters: Int?,
        singleDriveUp: Boolean,
        tag: String,
        callback: (List<DriveUpSearchResult>?, Throwable?) -> Unit,
    ) = searchDriveUps(locationId, latLng, radiusInMeters, false, tag, singleDriveUp) { results, error ->
        @Suppress("UNCHECKED_CAST")
        callback(results as List<DriveUpSearchResult>?, error as Throwable?)
    }

    fun searchDriveUps(
        query: String?,
        location: LatLng?,
        carId: Int?,
        includeInactiveListings: Boolean,
        token: String? = null,
        additionalFilter: Boolean = false,
        callback: (Any?, Any?) -> Unit
    ) {
        val dispatcher = DispatchFunction22(2, callback)
        // Requests without an explicit token share the default drive-up search token
        val tag = token ?: "task_driveup_search"
        val requests = dataSource.pendingSearches
        // Cancels any pending request under this tag, both the stored one and through the data
        // source, before the replacement is built.
        requests[tag]?.cancel()
        dataSource.cancelSearch(tag)

        // The builder is keyed by the tag and uses the data source's search group as its request
        // adapter, which is read back as the group passed to the stored request.
        val builder = dataSource.jpRequestFactory.createBuilder(tag)
        builder.requestAdapter = dataSource.searchGroup
        val latitude = location?.latitude
        val longitude = location?.longitude
        val group = builder.requestAdapter
        val type: Type = JpApiRequestFactoryBuilderSearchDriveUpsTypeToken().type
        // Booleans go to the API as 1 or 0, and a null location sends null latitude and longitude.
        val call = builder.api.searchDriveUp(
            query,
            latitude,
            longitude,
            carId,
            if (includeInactiveListings) 1 else 0,
            if (additionalFilter) 1 else 0
        )
        // Stores the new request under the tag, overwriting the cancelled one, so the next search
        // with this tag can cancel it.
        requests[tag] = ApiErrorRetrofitRequest(builder.key, group, type, builder.apiErrorFactory, call)

        val requestCallback = DriveUpRequest(tag, dispatcher, dataSource, 0)
        val handler = dataSource.dataHandler
        // The callback listener is registered before the stored request is executed.
        handler.addListener(dataSource, requestCallback)
        handler.execute(dataSource, requests[tag])
    }
}
