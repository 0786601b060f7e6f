/*
 * Implements DriveUpManager on top of a location listener and three repositories. Each non-null
 * location update runs a nearby search whose result, through ListingsUpdateCallback, replaces the
 * driveUps LiveData and the hasDriveUps flag. fetchClusters and fetchDriveUpById first look in the
 * listings repository cache under Objects.hash of the query or id. On a miss, they run a named
 * task whose callback also receives that hash. searchDriveUps turns the callback-based query
 * search into a suspend call that returns an ApiResult.
 */
package com.soldevex.feature.driveup.data.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.soldevex.networkutil.ApiResult
import clusters.DriveUpCluster
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.model.LatLng
import com.soldevex.data.manager.location.LifecycleLocationListener
import driveup.DriveUpManager
import kotlinx.coroutines.suspendCancellableCoroutine
import app.listing.suspend.ListingRepository
import listings.DriveUpListing
import location.LocationManager
import logging.AppLogger
import repositories.ClusterCallback
import repositories.DriveUpListingsRepository
import repositories.DriveUpSearchRepository
import repositories.QueryCallback
import java.util.Objects

class DriveUpManagerImp constructor(
    locationManager: LocationManager,
    private val driveUpSearchRepository: DriveUpSearchRepository,
    private val driveUpListingsRepository: DriveUpListingsRepository,
    private val listingRepository: ListingRepository
) : DriveUpManager {

    /**
     * Starts as an empty list from init, and a failed nearby search also resets it to empty.
     * LiveData.setValue must be called on the main thread, so every writer must run there.
     */
    val driveUps = MutableLiveData<List<DriveUpListing>>()
    /**
     * Created once with the manager and returned by getLocationListener; its updates drive the
     * nearby search.
     */
    private val locationListener = DriveUpLocationListener(locationManager)

    /**
     * Whether any DriveUps were found near the last known location.
     */
    var hasDriveUps = false

    init {
        driveUps.value = emptyList()
    }

    inner class DriveUpLocationListener(locationManager: LocationManager) :
        LifecycleLocationListener(locationManager) {

        override val tag: String = "DriveUpListener"

        override fun onLatLngChanged(latLng: LatLng?) {
            // The location is stored before the null check, so a null update also clears the last
            // known location.
            lastLatLng = latLng

            // A null location stops here, and no search is made.
            val latLng = latLng ?: return
            AppLogger.log(tag, "onLastLatLng")

            // Refresh nearby DriveUps
            driveUpSearchRepository.search(null, latLng, ListingsUpdateCallback(this@DriveUpManagerImp))
        }

        /**
         * Asks for high-accuracy fixes about every 10000 ms and only after a move of at least 10
         * m.
         */
        override fun createLocationRequest(): LocationRequest {
            return LocationRequest.create().apply {
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                interval = 10000
                smallestDisplacement = 10f
            }
        }
    }

    override fun getLocationListener(): LifecycleLocationListener = this.locationListener

    override fun fetchClusters(query: String, callback: (List<DriveUpCluster>?, Throwable?) -> Unit) {
        val repository = driveUpListingsRepository
        // Serve from the repository cache when possible
        val hash = Objects.hash(query)
        val cached = repository.cache[hash]
        if (cached != null) {
            callback(cached, null)
        } else {
            val taskRunner = repository.taskRunner
            val clusterCallback = ClusterCallback(repository, hash, callback)
            val builder = taskRunner.taskFactory.create("task_driveup_cluster")
            // The builder joins the runner's group before it is built.
            builder.group = taskRunner.group
            // The query goes in the fourth build argument, while fetchDriveUpById passes its id in
            // the first.
            taskRunner.execute(builder.build(null, null, null, query), clusterCallback)
        }
    }

    override fun fetchDriveUps(
        query: String,
        latLng: LatLng?,
        callback: (List<DriveUpListing>?, Throwable?) -> Unit
    ) {
        // latLng is not passed on. The search uses the query with a null location, which is the
        // reverse of the location listener's call with a null query and a location.
        driveUpSearchRepository.search(query, null, DriveUpResultCallback(callback))
    }

    override fun getDriveUps() : LiveData<List<DriveUpListing>> {
        return driveUps
    }

    override fun hasDriveUps(): Boolean {
        return hasDriveUps
    }

    override fun fetchDriveUpById(id: String, callback: (DriveUpCluster?, Throwable?) -> Unit) {
        val onResult = object : (List<DriveUpCluster>?, Throwable?) -> Unit {
            override fun invoke(driveUps: List<DriveUpCluster>?, err: Throwable?) {
                // Only the first cluster is used. A null or empty list sends err to the caller,
                // and err may itself be null.
                val driveUp = driveUps?.getOrNull(0)
                if (driveUp != null) {
                    // The contains check depends on DriveUpCluster equality and stops the same
                    // cluster from being added twice.
                    val containsListing = listingRepository.listings.contains(driveUp)
                    if (!containsListing) {
                        // Add driveup if it was fetched and doesn't exist in
                        // registered listings
                        listingRepository.listings.add(driveUp)
                    }
                    callback(driveUp, null)
                } else {
                    callback(null, err)
                }
            }
        }
        val repository = driveUpListingsRepository
        // Serve from the repository cache when possible
        val hash = Objects.hash(id)
        val cached = repository.cache[hash]
        if (cached != null) {
            // Cache hits also go through onResult, so a cached cluster is registered with the
            // listing repository too.
            onResult(cached, null)
        } else {
            val taskRunner = repository.taskRunner
            val queryCallback = QueryCallback(onResult, repository, hash)
            taskRunner.execute(taskRunner.taskFactory.create("task_driveup_query").build(id, null, null, null), queryCallback)
        }
    }

    override suspend fun searchDriveUps(query: String, latLng: LatLng?): ApiResult<List<DriveUpListing>> {
        return try {
            // Bridges the callback search into a suspend call. CancellationException is an
            // Exception, so cancellation also returns ApiResult.ErrorResult instead of being rethrown.
            suspendCancellableCoroutine<ApiResult<List<DriveUpListing>>> {
                // ContinuationCallback resumes the coroutine with a success or error result when
                // the search answers.
                driveUpSearchRepository.search(query, null, DriveUpResultCallback(ContinuationCallback(it)))
            }
        } catch (ex : Exception) {
            ApiResult.ErrorResult(ex)
        }
    }
}
