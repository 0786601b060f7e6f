/*
 * Defines listing data access as a mix of suspend functions returning Result or Resource and
 * callback-style methods returning the request they start. It also includes a simple in-memory
 * cache of ListingData. A default overload of getCachedListing packs the two-argument callback
 * into one CachedListing value.
 */
package app.listing.suspend

import app.checkout3.LoadCallbackHandler
import app.listing.data.ListingData
import app.places3.ResultCallback
import com.soldevex.data.model.Result
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import data.model.response.ApiMetaResponse
import data.model.response.ReviewPagingMeta
import featureflags.ApiErrorRetrofitRequest
import featureflags.ApiErrorRetrofitRequestImpl
import app.ui.common.Callback
import org.joda.time.DateTime
import search.SearchCriteria
import payment.ListingDisruption
import payment.ReviewMetadata
import app.listing.model.Review
import data.model.response.ApiResponse
import data.model.response.TariffMeta
import envelope.MetaEnvelope
import payment.Tariff

interface ListingRepository {

    /**
     * The second pair element carries disruptions and may be null. A failed listing load yields an
     * error result regardless of disruptions.
     */
    suspend fun getListingWithOptionalDisruptions(listingId: Int, criteria: SearchCriteria?): Result<Pair<JpListing, Resource<List<ListingDisruption>>?>>

    suspend fun getListingCalendar(listingId: Int, from: DateTime, to: DateTime?): Resource<DayPriceData>

    suspend fun getListingSummary(listingId: Int): Resource<OverallPriceData>

    suspend fun getListingAvailability(
        listingId: Int,
        from: DateTime,
        to: DateTime?,
        vehicleRegistration: String?
    ): Resource<TimePriceData>

    suspend fun getListing(listingId: Int): Result<JpListing>

    /**
     * Pairs with isCached and getCachedListing, which read what is stored here.
     */
    fun cacheListing(listingData: ListingData)

    fun isCached(listingData: ListingData): Boolean

    /**
     * The callback may run immediately for a cached listing or later after a remote load.
     */
    fun getCachedListing(listingId: Int, callback: Function2<JpListing?, Exception?, Unit>)

    /** [getCachedListing] with the answer as one [CachedListing]. */
    fun getCachedListing(listingId: Int, callback: (CachedListing) -> Unit) =
        getCachedListing(listingId) { listing: JpListing?, error: Exception? -> callback(CachedListing(listing, error)) }

    suspend fun getListingReviewMetadata(listingId: Int): Result<ReviewMetadata>

    /**
     * The returned request has already been executed; the callback receives the data, meta and
     * error.
     */
    fun fetchListingReviews(listingId: Int, callback: (Any?, Any?, Throwable?) -> Unit): ApiErrorRetrofitRequestImpl<MetaEnvelope<List<Review>, ReviewPagingMeta>>

    suspend fun getListingTariffs(listingId: Int): ApiMetaResponse<List<Tariff>, TariffMeta>

    /**
     * Callback-style counterpart of getListingTariffs.
     */
    fun fetchListingTariffs(listingId: Int, callback: Function3<Any?, Any?, Exception?, Unit>): ApiErrorRetrofitRequest<*>

    fun fetchListingBySlug(country: String, city: String, slug: String, callback: (Any?, Exception?) -> Unit): ApiErrorRetrofitRequest<ApiResponse<JpListing>>
}
