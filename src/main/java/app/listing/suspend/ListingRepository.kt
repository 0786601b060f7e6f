package app.listing.suspend

import app.checkout3.LoadCallbackHandler
import app.listing.data.ListingData
import callbacks.ResultCallback
import com.soldevex.data.model.Result
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import data.model.response.ApiMetaResponse
import data.model.response.ReviewPagingMeta
import featureflags.ApiErrorRetrofitRequest
import featureflags.ApiErrorRetrofitRequestImpl
import app.ui.common.Callback
import org.joda.time.DateTime
import search.SearchCriteria
import payment.Disruption
import payment.ReviewMetadata

interface ListingRepository {

    /**
     * The listing decides success or failure; the disruptions half of the pair is nullable and
     * must be treated as optional by callers.
     */
    suspend fun getListingWithOptionalDisruptions(listingId: Int, criteria: SearchCriteria?): Result<Pair<JpListing, Resource<List<Disruption>>?>>

    suspend fun getListingCalendar(listingId: Int, from: DateTime, to: DateTime?): Resource<List<DayPriceData>>

    suspend fun getListingSummary(listingId: Int): Resource<OverallPriceData>

    suspend fun getListingAvailability(
        listingId: Int,
        from: DateTime,
        to: DateTime?,
        vehicleRegistration: String?
    ): Resource<List<TimePriceData>>

    suspend fun getListing(listingId: Int): Result<JpListing>

    fun cacheListing(listingData: ListingData)

    fun isCached(listingData: ListingData): Boolean

    /**
     * The callback receives either a listing or an exception; both arguments are nullable, so
     * callers must handle a null listing without an exception.
     */
    fun getCachedListing(listingId: Int, callback: Function2<JpListing?, Exception?, Unit>)

    suspend fun getListingReviewMetadata(listingId: Int): Resource<ReviewMetadata>

    fun fetchListingReviews(listingId: Int, callback: LoadCallbackHandler<List<ListingReview>, ReviewPagingMeta?>): ApiErrorRetrofitRequestImpl<List<ListingReview>, ReviewPagingMeta?>

    suspend fun getListingTariffs(listingId: Int): ApiMetaResponse<List<JpListingTariff>, ReviewPagingMeta>

    /**
     * Callback twin of getListingTariffs; the returned request object is kept by callers that want
     * a handle on the in-flight call.
     */
    fun fetchListingTariffs(listingId: Int, callback: ResultCallback<ApiMetaResponse<List<JpListingTariff>, ReviewPagingMeta>>): ApiErrorRetrofitRequest<List<JpListingTariff>, ReviewPagingMeta>

    fun fetchListingBySlug(country: String, city: String, slug: String, callback: (Any?, Exception?) -> Unit): ApiErrorRetrofitRequest<ListingData, ApiMeta>
}
