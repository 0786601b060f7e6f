/*
 * Implements drive-up search and lookup. The callback search is handed to the searcher, and a
 * suspend wrapper turns that callback into a Result through a cancellable continuation. Cluster
 * and single-listing fetches each build a request from the listings repository's data source,
 * register a listener for it on the data handler and then execute it. Found spaces are published
 * to the results LiveData, which clear resets to an empty list. observe feeds location updates to
 * a callback bound to this manager for the observer's lifecycle.
 */
package driveup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.conversationscreen.ActionFunction
import app.data.driveup.CallbackDataRequest
import app.discovery.ui.CallbackLambda
import app.location.LocationProvider
import app.login.DispatchFunction2
import app.login.MultiBranchCallback
import callbacks.SearchCallbackAdapter
import com.soldevex.data.model.Result
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import app.camera3.FeatureFlagSource
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.suspendCancellableCoroutine
import app.listing.suspend.ListingRepository
import repository.DriveUpRepository
import repository.DriveUpSearcher
import app.driveup.DriveUpSearchResult

class DriveUpManagerImp(
    private val locationManager: LocationProvider,
    private val driveUpSearchRepository: DriveUpSearcher,
    private val driveUpListingsRepository: DriveUpRepository,
    val listingRepository: ListingRepository,
    private val featureFlagManager: FeatureFlagSource,
) : DriveUpManager {

    /**
     * Starts as an empty list, and this class only ever sets it to a non-null list, so observers
     * here never receive null.
     */
    override val results = MutableLiveData<List<DriveUpSearchResult>>(emptyList())
    override var isLoading: Boolean = false
        private set

    override fun search(
        query: String?,
        forceRefresh: Boolean,
        callback: (List<DriveUpSearchResult>?, Throwable?) -> Unit,
    ) {
        // The adapter wraps the two-argument callback so the searcher can report to it;
        // forceRefresh is passed through unchanged.
        driveUpSearchRepository.searchDriveUps(query, null, null, forceRefresh, callback = SearchCallbackAdapter(callback))
    }

    override suspend fun searchDriveUps(query: String?, forceRefresh: Boolean): Result<List<DriveUpSearchResult>> {
        return try {
            // Suspends until SearchCallback resumes the continuation. A failed search is resumed
            // as a successful Result.Error, so it reaches the caller as a value rather than as a
            // thrown exception.
            suspendCancellableCoroutine { continuation: CancellableContinuation<Result<List<DriveUpSearchResult>>> ->
                search(query, forceRefresh, SearchCallback(continuation))
            }
        } catch (exception: CancellationException) {
            // Cancellation is rethrown so the coroutine still cancels normally. This catch must
            // come before the general Exception catch, because CancellationException is an
            // Exception.
            throw exception
        } catch (exception: Exception) {
            // Any other exception, such as one thrown while starting the search, becomes
            // Result.Error.
            Result.Error(exception)
        }
    }

    override fun fetchCluster(clusterHash: String, callback: (List<DriveUpSearchResult>?, Throwable?) -> Unit) {
        val clusterCallback = ActionFunction(4, callback)
        val dataSource = driveUpListingsRepository.dataSource
        val requestBuilder = dataSource.jpRequestFactory.createBuilder("task_driveup_cluster")
        // Only the cluster request sets this adapter; loadListing's builder leaves it at its
        // default.
        requestBuilder.requestAdapter = dataSource.callbackDataListing
        // The cluster form passes a null id and the hash, while loadListing passes the id and a
        // null hash.
        val request = requestBuilder.getDriveUps(null, clusterHash)
        // The request key pairs this callback with this particular request on the data handler.
        val callbackRequest = CallbackDataRequest(clusterCallback, dataSource, request, request.key)
        val dataHandler = dataSource.dataHandler
        // The listener is added before execute, so it is already registered when the request runs;
        // loadListing keeps the same order.
        dataHandler.addListener(dataSource, callbackRequest)
        dataHandler.execute(dataSource, request)
    }

    override fun loadListing(
        id: String,
        callback: (JpListing?, Throwable?) -> Unit,
    ) {
        val collectorAction = DispatchFunction2(4, CallbackLambda(this, callback, id, 2))
        val dataSource = driveUpListingsRepository.dataSource
        val request = dataSource.jpRequestFactory.createBuilder("task_driveup_query").getDriveUps(id, null)
        val callbackRequest = CallbackDataRequest(collectorAction, dataSource, request, request.key)
        val dataHandler = dataSource.dataHandler
        dataHandler.addListener(dataSource, callbackRequest)
        dataHandler.execute(dataSource, request)
    }

    /** The feature flags, read for the nearby search radius. */
    val remoteConfig: FeatureFlagSource
        get() = featureFlagManager

    /** The drive-up search the location listener starts around the device. */
    val driveUpSearcher: DriveUpSearcher
        get() = driveUpSearchRepository

    /** Publishes the spaces found near the device; a failed search (null) publishes none. */
    fun onDriveUpsFound(found: List<DriveUpSearchResult>?) {
        // A null list from a failed search is published as an empty list, so observers see no
        // spaces instead of null.
        results.value = found ?: emptyList()
    }

    override fun clear() {
        results.value = emptyList()
    }

    override fun observe(lifecycleOwner: LifecycleOwner) {
        // Each location is wrapped as Located, with a null LatLng when the location is null.
        // asLiveData plus the lifecycle owner mean updates are only delivered while that owner is
        // active.
        locationManager.createBoundsForRadius(10f)
            .map { location -> app.location.LocationState.Located(location?.let { com.google.android.gms.maps.model.LatLng(it.latitude, it.longitude) }) }
            .asLiveData()
            .observe(lifecycleOwner, MultiBranchCallback(13, this)::invoke)
    }
}
