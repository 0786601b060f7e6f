/*
 * Fetches listing data in two ways: callback-based task requests run through the data handler, and
 * suspend calls to jpApi, some wrapped by the remote request handler into a Resource. A task
 * request is built from a factory builder and stored in a field, so the next call of the same kind
 * cancels it first. A listener object is registered with the data handler, and then the request is
 * executed. When the result arrives, the listener removes itself and clears the stored request.
 * fetchJpListing turns the callback of fetchListing into a suspending Result.
 */
package app.listing.remote

import api.consumer.ApiRequestFactory
import api.consumer.JpApi
import app.di2.InjectingApplication
import app.listing.Listing
import app.listing.data.ListingData
import app.listing.data.ListingDetailsMeta
import app.listing.toJpListing
import app.places3.DataResponse
import com.soldevex.base.request.SimpleDataRequest
import com.soldevex.data.api.JpApiRequestFactoryBuilderGetListingTariffsTypeToken
import com.soldevex.data.api.JpApiRequestFactoryBuilderGetListingTypeToken
import com.soldevex.networkutil.RemoteRequestHandler
import data.model.response.ApiMetaResponse
import featureflags.ApiErrorRetrofitRequest
import org.joda.time.DateTime
import app.listing.suspend.DayPriceData
import app.listing.suspend.OverallPriceData
import app.listing.suspend.Resource
import app.listing.suspend.TimePriceData
import com.soldevex.data.model.Result
import com.soldevex.data.model.toResource
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import handler.DataHandler
import request.ListingTariffsRequest
import app.bookings.ListingTariffsRequest as TaskListingTariffsRequest

class ListingRemoteDataSource(
    val context: InjectingApplication,
    val jpRequestFactory: ApiRequestFactory,
    val dataHandler: DataHandler,
    val jpApi: JpApi,
    val remoteRequestHandler: RemoteRequestHandler
) {

    /**
     * The in-flight listing request; fetchListing cancels it before replacing it, and the task
     * requests' onResult set it back to null.
     */
    var listingRequest: ApiErrorRetrofitRequest<*>? = null
    /**
     * The in-flight tariffs request, cancelled at the start of fetchListingTariffs; nothing in
     * this class resets it to null.
     */
    var listingTariffsRequest: ApiErrorRetrofitRequest<*>? = null

    /**
     * Listener for the "task_listing" tag; it turns the raw response into ListingData and hands it
     * to the callback.
     */
    class TaskListingRequest(
        private val callback: (ListingData?, Exception?) -> Unit,
        private val dataSource: ListingRemoteDataSource
    ) : SimpleDataRequest<Any?>("task_listing") {
        override fun onResult(result: DataResponse) {
            super.onResult(result)
            // Removes by the same tag given to the super constructor, and drops the finished
            // request so the next fetchListing has nothing left to cancel.
            dataSource.dataHandler.remove(dataSource, "task_listing")
            dataSource.listingRequest = null
        }

        override fun onSuccess(output: Any?) {
            // The output must be an ApiMetaResponse holding a Listing and ListingDetailsMeta; any
            // other shape throws ClassCastException here, before the callback runs.
            val response = output as ApiMetaResponse<*, *>
            val listingData =
                ListingData(
                    (response.data as Listing).toJpListing(),
                    response.metadata as ListingDetailsMeta
                )
            callback.invoke(listingData, null)
        }

        override fun onError(e: Exception) {
            // On failure the callback gets a null listing and the exception.
            super.onError(e)
            callback.invoke(null, e)
        }
    }

    fun fetchListing(listingId: Int, callback: (ListingData?, Exception?) -> Unit) {
        // Cancelling the previous request first means only the latest fetchListing can deliver a
        // result.
        listingRequest?.cancel()
        val apiRequest = jpRequestFactory.createBuilder("task_listing")
        // The ten include names are joined into one string,
        // "facilities,reviews,...,location_specific_popup", and passed with the listing id.
        val facilitiesList =
            arrayOf(
                "facilities", "reviews", "address", "photos", "owner",
                "monthly_from_price", "payment_provider", "barriers",
                "organisation", "location_specific_popup"
            ).toList().joinToString(",")

        val requestAdapter = apiRequest.requestAdapter
        val type = JpApiRequestFactoryBuilderGetListingTypeToken().type
        val apiCall = apiRequest.api.getListing(listingId, facilitiesList)
        val key = apiRequest.key
        val apiErrorFactory = apiRequest.apiErrorFactory
        // The request wraps the Retrofit call with the builder's key, adapter and error factory
        // and the type token, so the response can be parsed and errors mapped.
        listingRequest = ApiErrorRetrofitRequest(key, requestAdapter, type, apiErrorFactory, apiCall)

        val request = TaskListingRequest(callback, this)
        // The listener is added before execute, so it is already in place when the request reports
        // back.
        dataHandler.addListener(this, request)
        dataHandler.execute(this, listingRequest)
    }

    /**
     * Works like fetchListing but for tariffs, and also returns the request so the caller can hold
     * or cancel it.
     */
    fun fetchListingTariffs(listingId: Int, callback: Function3<Any?, Any?, Exception?, Unit>): ApiErrorRetrofitRequest<*> {
        listingTariffsRequest?.cancel()
        val apiRequest = jpRequestFactory.createBuilder("task_listing_tariffs")
        val params = ListingTariffsRequest(listingId)
        val type = JpApiRequestFactoryBuilderGetListingTariffsTypeToken().type
        val apiCall = apiRequest.api.getCurrentTariffs(params)
        val key = apiRequest.key
        val apiErrorFactory = apiRequest.apiErrorFactory
        val listingTariffs =
            ApiErrorRetrofitRequest(key, apiRequest.requestAdapter, type, apiErrorFactory, apiCall)
        this.listingTariffsRequest = listingTariffs

        val tariffsRequest = TaskListingTariffsRequest(this, callback)

        dataHandler.addListener(this, tariffsRequest)
        dataHandler.execute(this, listingTariffs)
        return listingTariffs
    }


    /**
     * Calls the API directly, with no request handler wrapping, and returns only the response's
     * data.
     */
    suspend fun getListingDailyDeal(
        parkingListingId: Int,
        date: DateTime,
        currentTime: DateTime,
        timezone: String
    ) =
        jpApi.getOffer(
            parkingListingId,
            date,
            currentTime,
            timezone
        ).data

    suspend fun getListingDisruptions(
        listingId: Int,
        startTime: String?,
        endTime: String?
    ) =
        jpApi.getListingDisruptions(listingId, startTime, endTime).data

    /**
     * The platform argument is always the fixed "ANDROID".
     */
    suspend fun getListingPrices(listingId: Int) = jpApi.getPriceDurations(listingId, "ANDROID").data

    suspend fun getListingReviewMetadata(listingId: Int) = jpApi.getListingReviewMetadata(listingId).data

    suspend fun getPartnerListingPrice(listingId: Int, nextMonth: DateTime, lastMonth: DateTime) =
        jpApi.checkSearchIntegration(listingId, nextMonth, lastMonth).data


    /** The listing's price from [from] to [to] (the search-integration price check). */
    suspend fun fetchPartnerPrices(listingId: Int, from: DateTime, to: DateTime?): Resource<DayPriceData> =
        remoteRequestHandler.doJpApiCall("getPartnerListingPrice") {
            // The end time may be null and is passed on unchanged.
            jpApi.checkSearchIntegration(listingId, from, to).data
        }.toResource()

    /** The listing's prices for its bookable durations. */
    suspend fun fetchListingPrices(listingId: Int): Resource<OverallPriceData> =
        remoteRequestHandler.doJpApiCall("get_listing_prices") { getListingPrices(listingId) }.toResource()

    /** The listing's offer (daily deal) for the given times and search. */
    suspend fun fetchDailyDeal(listingId: Int, from: DateTime, to: DateTime?, searchId: String?): Resource<TimePriceData> =
        remoteRequestHandler.doJpApiCall("fetch_listing_offers") {
            // The same getOffer endpoint as getListingDailyDeal, here given the end time and
            // search id and wrapped into a Resource.
            jpApi.getOffer(listingId, from, to, searchId).data
        }.toResource()

    /**
     * The listing through the task request of [fetchListing]: Success with the listing, or Error
     * with the request's exception (also when the answer held no listing). The task request is run
     * from the main thread, as the data handler expects.
     */
    suspend fun fetchJpListing(listingId: Int): Result<JpListing> = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { suspendCoroutine { continuation ->
        fetchListing(listingId) { listingData, exception ->
            val jpListing = listingData?.jpListing
            // Success only when the callback brought a non-null jpListing; otherwise Error with
            // whatever exception came back.
            continuation.resume(if (jpListing != null) Result.Success(jpListing) else Result.Error(exception))
        }
    } }
}
