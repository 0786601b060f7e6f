package driveup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.soldevex.data.model.Result
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import app.driveup.DriveUpSearchResult

/**
 * Callback and suspend forms of the drive-up search, plus cluster and listing lookups. results
 * holds the list observers read.
 */
interface DriveUpManager {

    val results: MutableLiveData<List<DriveUpSearchResult>>
    val isLoading: Boolean

    /**
     * The callback gets a list on success or a throwable on failure.
     */
    fun search(query: String?, forceRefresh: Boolean, callback: (List<DriveUpSearchResult>?, Throwable?) -> Unit)
    suspend fun searchDriveUps(query: String?, forceRefresh: Boolean): Result<List<DriveUpSearchResult>>
    fun fetchCluster(clusterHash: String, callback: (List<DriveUpSearchResult>?, Throwable?) -> Unit)
    fun loadListing(id: String, callback: (JpListing?, Throwable?) -> Unit)

    /** [fetchCluster] for a caller that only needs to know the fetch has finished, whatever its outcome. */
    fun fetchCluster(clusterHash: String, onFinished: () -> Unit) = fetchCluster(clusterHash) { _, _ -> onFinished() }

    /** [loadListing] for a caller that only needs the listing (null when it could not be loaded). */
    fun loadListing(id: String, callback: (JpListing?) -> Unit) = loadListing(id) { listing, _ -> callback(listing) }
    fun clear()
    fun observe(lifecycleOwner: LifecycleOwner)
}
