/*
 * Builds requests that pair a fresh JpApi Call with what is needed to run it and read its reply. A
 * caller gets a DriveUpsRequestBuilder from createBuilder with a key, may assign requestAdapter,
 * then calls one request method per request. Each method asks JpApi for a new Call and wraps it in
 * an ApiErrorRetrofitRequest, together with the key, the current requestAdapter, the reply's full
 * generic Type and the ApiErrorFactory. The value of requestAdapter is handed over when each
 * request is built, so assigning it later leaves requests already made unchanged.
 */
package api.consumer

import app.places3.RequestKey
import com.google.gson.reflect.TypeToken
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.networkutil.ApiErrorFactory
import app.camera3.FeatureFlagSource
import featureflags.ApiErrorRetrofitRequest
import data.model.response.ApiResponse
import bookings.model.LightBooking
import com.soldevex.data.api.JpApiRequestFactoryBuilderChangeBookingVehicleTypeToken
import com.soldevex.data.api.JpApiRequestFactoryBuilderGetBookingTypeToken
import com.soldevex.data.api.JpApiRequestFactoryBuilderGetDriverBookingRequiringReviewTypeToken
import com.soldevex.data.api.JpApiRequestFactoryBuilderLeaveReviewTypeToken
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import request.ChangeBookingVehicleRequest
import request.LeaveReviewRequest

class ApiRequestFactory(
    private val api: JpApi,
    private val apiErrorFactory: ApiErrorFactory,
    private val featureFlagManager: FeatureFlagSource,
) {
    /**
     * Returns a new builder on every call, so a requestAdapter assigned on one builder never
     * reaches another builder, even one made with the same key.
     */
    fun createBuilder(key: String) = DriveUpsRequestBuilder(api, key, apiErrorFactory, featureFlagManager)

    /**
     * Holds the shared dependencies for one key, and every request method passes that key as the
     * first argument to ApiErrorRetrofitRequest. Each method calls JpApi anew, so no Call object
     * is shared between two requests.
     */
    class DriveUpsRequestBuilder(
        val api: JpApi,
        val key: String,
        val apiErrorFactory: ApiErrorFactory,
        private val featureFlagManager: FeatureFlagSource
    ) {

        // Stays null until a caller assigns it, and a null value is passed on to each request as
        // it is.
        var requestAdapter: RequestKey? = null

        /** The names the checkout view models use for [requestAdapter], [key] and [apiErrorFactory]. */
        val callbackExecutor: RequestKey? get() = requestAdapter
        val tag: String get() = key
        val errorFactory: ApiErrorFactory get() = apiErrorFactory

        fun getDriveUps(
            id: String?,
            clusterHash: String?
        ): ApiErrorRetrofitRequest<ApiResponse<List<JpListing>>> {
            // Shadows the property with a local copy read once, so this request gets the value
            // current at this moment.
            val requestAdapter = requestAdapter
            // An anonymous TypeToken subclass keeps the full generic type
            // ApiResponse<List<JpListing>> at runtime, which a plain class literal would lose to
            // erasure, and that Type is handed to the request.
            val type = object : TypeToken<ApiResponse<List<JpListing>>>() {}.type
            // Latitude and longitude are passed as null, so Retrofit leaves filter[lat] and
            // filter[lng] out of the query, and only the id and cluster hash can narrow the
            // result.
            return ApiErrorRetrofitRequest(
                key,
                requestAdapter,
                type,
                apiErrorFactory,
                api.getDriveUps(
                    id,
                    null,
                    null,
                    clusterHash
                )
            )
        }

        /**
         * The user's saved payment methods for this listing (corporate ones included; the
         * listing's exclusions are applied by the caller). carHeader marks a car-device request.
         */
        fun getPaymentMethods(listingId: Int?, carHeader: String?): ApiErrorRetrofitRequest<ApiResponse<List<payment.PaymentMethod2>>> =
            ApiErrorRetrofitRequest(
                key,
                requestAdapter,
                object : TypeToken<ApiResponse<List<payment.PaymentMethod2>>>() {}.type,
                apiErrorFactory,
                api.getPaymentMethods(1, listingId, carHeader)
            )

        /** The checkout summary (prices, concessions, ancillaries) for [request]; carHeader marks a car-device request. */
        fun getCheckoutSummary(request: request.CheckoutSummaryRequest, carHeader: String?): ApiErrorRetrofitRequest<data.model.response.ApiMetaResponse<checkout.model2.CheckoutSummary, checkout.model2.CheckoutSummaryMeta>> =
            ApiErrorRetrofitRequest(
                key,
                requestAdapter,
                object : TypeToken<data.model.response.ApiMetaResponse<checkout.model2.CheckoutSummary, checkout.model2.CheckoutSummaryMeta>>() {}.type,
                apiErrorFactory,
                api.getCheckoutSummary(request, carHeader)
            )

        // When carRequest is true the header X-CAR-DEVICE-REQUEST is sent with the value ANDROID.
        // When it is false the value is null and Retrofit omits the header. The reply type comes
        // from a named token class rather than an inline anonymous TypeToken.
        fun getBooking(bookingId: Int, carRequest: Boolean): ApiErrorRetrofitRequest<ApiResponse<Booking>> =
            ApiErrorRetrofitRequest(
                key,
                requestAdapter,
                JpApiRequestFactoryBuilderGetBookingTypeToken().type,
                apiErrorFactory,
                api.getUserBooking(bookingId, if (carRequest) "ANDROID" else null)
            )

        // Sends the request body unchanged as a PUT for bookingId and reads the reply as
        // ApiResponse<Booking>.
        fun changeBookingVehicle(
            bookingId: Int,
            request: ChangeBookingVehicleRequest
        ): ApiErrorRetrofitRequest<ApiResponse<Booking>> =
            ApiErrorRetrofitRequest(
                key,
                requestAdapter,
                JpApiRequestFactoryBuilderChangeBookingVehicleTypeToken().type,
                apiErrorFactory,
                api.changeBookingVehicle(bookingId, request)
            )

        fun getDriverBookingRequiringReview(): ApiErrorRetrofitRequest<ApiResponse<LightBooking>> =
            ApiErrorRetrofitRequest(
                key,
                requestAdapter,
                JpApiRequestFactoryBuilderGetDriverBookingRequiringReviewTypeToken().type,
                apiErrorFactory,
                api.getBookingsRequiringReview()
            )

        fun leaveReview(bookingId: Int, request: LeaveReviewRequest): ApiErrorRetrofitRequest<ApiResponse<LightBooking>> =
            ApiErrorRetrofitRequest(
                key,
                requestAdapter,
                JpApiRequestFactoryBuilderLeaveReviewTypeToken().type,
                apiErrorFactory,
                api.leaveReview(bookingId, request)
            )
    }
}
