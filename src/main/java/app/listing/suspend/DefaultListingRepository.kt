/*
 * Implements ListingRepository on top of ListingRemoteDataSource. Suspend methods move remote
 * calls onto an IO dispatcher and return Result or Resource wrappers. Callback methods build a
 * Retrofit-backed request, register a handler with the data source's dataHandler, execute it and
 * return the request. A synchronized in-memory list of ListingData is checked first by
 * getCachedListing and filled after a successful remote load.
 */
package app.listing.suspend

import app.checkout3.LoadCallbackHandler
import app.listing.data.ListingData
import app.listing.remote.ListingRemoteDataSource
import app.listing.remote.TaskListingReviewsRequest
import app.listing.remote.TaskListingViaSlugRequest
import app.util3.DispatcherProvider
import app.places3.ResultCallback
import com.google.gson.reflect.TypeToken
import com.soldevex.data.model.Result
import com.soldevex.data.model.getValue
import com.soldevex.data.model.toResource
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import data.model.response.ApiMetaResponse
import data.model.response.ReviewPagingMeta
import featureflags.ApiErrorRetrofitRequest
import featureflags.ApiErrorRetrofitRequestImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import app.ui.common.Callback
import org.joda.time.DateTime
import search.SearchCriteria
import java.util.Collections
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import payment.ListingDisruption
import payment.ReviewMetadata
import app.listing.model.Review
import data.model.response.ApiResponse
import data.model.response.TariffMeta
import envelope.MetaEnvelope
import payment.Tariff

/**
 * Holds no per-call state other than the listing cache, so one instance can serve many callers.
 */
class DefaultListingRepository(
    val remoteDataSource: ListingRemoteDataSource,
    val dispatcherProvider: DispatcherProvider
) : ListingRepository {

    /**
     * The synchronized wrapper guards single calls such as add and contains, but iterating needs
     * the list's own lock. Nothing here removes entries, and add does not check for an equal entry
     * already present.
     */
    val cachedListings: MutableList<ListingData> = Collections.synchronizedList(ArrayList())

    // Loads the listing and its disruptions concurrently; disruptions are attached only if available.
    override suspend fun getListingWithOptionalDisruptions(
        listingId: Int,
        criteria: SearchCriteria?
    ): Result<Pair<JpListing, Resource<List<ListingDisruption>>?>> = coroutineScope {

        // Both async blocks start at once inside coroutineScope. If either throws, the scope
        // cancels the other and rethrows the failure instead of returning a Result.Error.
        val listingDeferred = async {
            getListing(listingId)
        }

        val disruptionDeferred = async {
            // Disruptions run on the injected io dispatcher, while getListing switches to
            // Dispatchers.IO itself.
            withContext(dispatcherProvider.io) {
                getListingDisruptions(listingId, criteria)
            }
        }

        // Awaiting in this order does not serialise the work, but the method returns only after
        // both finish, so a slow disruption load delays the listing.
        val listingResult = listingDeferred.await()
        val disruptionListResource = disruptionDeferred.await()

        // A failed listing discards any disruptions. Any Result subtype other than Success and
        // Error becomes an IllegalStateException error. The disruption Resource is passed through
        // unchanged and may be null.
        return@coroutineScope when (listingResult) {
            is Result.Success -> Result.Success(
                Pair(
                    listingResult.value,
                    disruptionListResource
                )
            )
            is Result.Error -> Result.Error(listingResult.error)
            else -> run { Result.Error(IllegalStateException()) }
        }

    }

    override suspend fun getListingTariffs(listingId: Int): ApiMetaResponse<List<Tariff>, TariffMeta> {
        return withContext(Dispatchers.IO) {
            // Bridges the callback API; the callback must fire exactly once, because a second
            // resume throws IllegalStateException.
            suspendCoroutine { continuation ->
                remoteDataSource.fetchListingTariffs(listingId) { tariffs, meta, error ->
                    if (error != null) {
                        // The error is rethrown from the suspension point to the caller of this
                        // suspend function.
                        continuation.resumeWithException(error)
                    } else {
                        // A null tariff list becomes an empty list, and meta stays nullable. The
                        // casts are unchecked for element types.
                        continuation.resume(ApiMetaResponse((tariffs as List<Tariff>?) ?: emptyList(), meta as TariffMeta?))
                    }
                }
            }
        }
    }

    override suspend fun getListingCalendar(
        listingId: Int,
        from: DateTime,
        to: DateTime?
    ): Resource<DayPriceData> {
        return withContext(Dispatchers.IO) { remoteDataSource.fetchPartnerPrices(listingId, from, to) }
    }

    override suspend fun getListingReviewMetadata(listingId: Int): Result<ReviewMetadata> {
        return withContext(Dispatchers.IO) {
            // The remote call runs inside doJpApiCall under the given key, and its outcome is
            // converted by toResource into the returned value.
            remoteDataSource.remoteRequestHandler.doJpApiCall("get_listing_review_metadata") {
                remoteDataSource.getListingReviewMetadata(listingId)
            }
                .toResource()
        }
    }

    override suspend fun getListingSummary(listingId: Int): Resource<OverallPriceData> {
        return withContext(Dispatchers.IO) { remoteDataSource.fetchListingPrices(listingId) }
    }

    override suspend fun getListing(listingId: Int): Result<JpListing> {
        return withContext(Dispatchers.IO) { remoteDataSource.fetchJpListing(listingId) }
    }

    override suspend fun getListingAvailability(
        listingId: Int,
        from: DateTime,
        to: DateTime?,
        vehicleRegistration: String?
    ): Resource<TimePriceData> {
        return withContext(Dispatchers.IO) {
            remoteDataSource.fetchDailyDeal(listingId, from, to, vehicleRegistration)
        }
    }

    override fun fetchListingReviews(listingId: Int, callback: (Any?, Any?, Throwable?) -> Unit): ApiErrorRetrofitRequestImpl<MetaEnvelope<List<Review>, ReviewPagingMeta>> {
        // The key string selects the builder, and builder.key, its adapter and its error factory
        // configure the request.
        val builder = remoteDataSource.jpRequestFactory.createBuilder("task_listing_reviews")
        val converter = builder.requestAdapter
        // The anonymous TypeToken subclass keeps the full generic envelope type at runtime, so the
        // converter can deserialize despite erasure.
        val type = object : TypeToken<MetaEnvelope<List<Review>, ReviewPagingMeta>>() {}.type
        // Fixed arguments 1 and 30 are passed with the listing id.
        val call = builder.api.getListingReviews(listingId, 1, 30)
        val request = ApiErrorRetrofitRequestImpl<MetaEnvelope<List<Review>, ReviewPagingMeta>>(builder.key, converter, type, builder.apiErrorFactory, call)
        val handler = TaskListingReviewsRequest(callback, remoteDataSource)
        val requestManager = remoteDataSource.dataHandler
        // The handler is registered before execute so it is in place when the response is
        // delivered; it forwards the outcome to callback.
        requestManager.addListener(remoteDataSource, handler)
        requestManager.execute(remoteDataSource, request)
        return request
    }

    /**
     * Delegates to the data source without caching or dispatcher changes.
     */
    override fun fetchListingTariffs(listingId: Int, callback: Function3<Any?, Any?, Exception?, Unit>): ApiErrorRetrofitRequest<*> {
        return remoteDataSource.fetchListingTariffs(listingId, callback)
    }

    /**
     * Same build, register and execute sequence as fetchListingReviews, for a listing located by
     * country, city and slug.
     */
    override fun fetchListingBySlug(country: String, city: String, slug: String, callback: (Any?, Exception?) -> Unit): ApiErrorRetrofitRequest<ApiResponse<JpListing>> {
        val builder = remoteDataSource.jpRequestFactory.createBuilder("task_listing_via_slug")
        val converter = builder.requestAdapter
        val type = object : TypeToken<ApiResponse<JpListing>>() {}.type
        val call = builder.api.getListingBySlug(country, city, slug)
        val request = ApiErrorRetrofitRequest<ApiResponse<JpListing>>(builder.key, converter, type, builder.apiErrorFactory, call)
        val handler = TaskListingViaSlugRequest(callback, remoteDataSource)
        val requestManager = remoteDataSource.dataHandler
        requestManager.addListener(remoteDataSource, handler)
        requestManager.execute(remoteDataSource, request)
        return request
    }

    override fun cacheListing(listingData: ListingData) {
        cachedListings.add(listingData)
    }

    override fun isCached(listingData: ListingData): Boolean {
        // Matches by ListingData equality, not by listing id.
        return cachedListings.contains(listingData)
    }

    override fun getCachedListing(listingId: Int, callback: Function2<JpListing?, Exception?, Unit>) {
        // The lookup holds the list's lock because firstOrNull iterates. It matches on jpListing
        // id and skips entries whose jpListing is null.
        val firstOrNull = synchronized(cachedListings) { cachedListings.firstOrNull { it.jpListing?.id == listingId } }
        if (firstOrNull != null) {
            // On a hit the callback runs synchronously on the caller's thread.
            callback.invoke(firstOrNull.jpListing, null)
        } else {
            // Not cached yet: load it remotely
            remoteDataSource.fetchListing(listingId) { listingData, exception ->
                if (listingData != null) {
                    // Only non-null results are cached, so a failed load is retried on the next
                    // call. Both data and exception are still forwarded.
                    cacheListing(listingData)
                }
                callback.invoke(listingData?.jpListing, exception)
            }
        }
    }
}
