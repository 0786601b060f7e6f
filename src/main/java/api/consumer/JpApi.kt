/*
 * Declares the consumer HTTP API as a Retrofit interface, where each method maps to one endpoint
 * through its verb annotation, path, query, header and body parameters. Two calling styles sit
 * side by side. Methods returning Call produce a request object that the caller must execute or
 * enqueue, as ApiRequestFactory does when it wraps them. Suspend methods run the request when
 * called from a coroutine: one declared to return a body throws on a non-2xx status, while one
 * returning Response hands back the status for the caller to check. Retrofit leaves out any query
 * or header parameter whose value is null, so nullable parameters act as optional filters.
 */
package api.consumer

import app.account.OAuthToken
import app.account.ResetPasswordConfirmation
import bookings.model.BookingsMadeMetaData
import bookings.model.CancelledBookingData
import bookings.model.HolidayExtraRequest
import bookings.model.LightBooking
import checkout.model2.CheckoutBooking
import checkout.model2.CheckoutMeta
import checkout.model2.CheckoutSummary
import checkout.model2.CheckoutSummaryMeta
import com.soldevex.feature.checkout.concessions.data.remote.model.ConcessionsRequest
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import payment.PaymentMethod2
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import app.concessions.remote.ConcessionsResponse
import app.consent.ConsentUpdate
import app.providers2.DailyDeal
import payment.Address
import payment.AdvertisingRequest
import payment.BookingPaymentsType
import payment.NearbyCount
import payment.PartnerPrice
import payment.PaymentToken
import payment.Price
import payment.Refund
import payment.ReviewMetadata
import payment.Tariff
import payment.UrlResourceData
import payment.VehiclesAndCompanies
import app.driveup.DriveUpSearchResult
import envelope.MetaEnvelope
import app.ev.domain.Charger
import app.ev.domain.EvChargeStatus
import app.geofencing2.GeoFencingModel
import app.listing.Listing
import app.listing.data.ListingDetailsMeta
import app.listing.data.ListingPrices
import okhttp3.ResponseBody
import org.joda.time.DateTime
import quavemex.model.QuaveMexSearchResult
import app.remote.price.BookingPaymentModel
import app.remote.price.ConsentsDataModel
import app.remote.price.DisruptionModel
import app.remote.price.LightBookingModel
import app.remote.price.UserModel
import request.AddPaymentRequest
import request.CancelRequest
import request.ChangeBookingVehicleRequest
import request.CheckoutRequest
import request.CheckoutSummaryRequest
import request.ExtendBookingRequest
import request.GetPaymentTokenRequest
import request.InsuranceFormRequest
import request.InsuranceSubmissionRequest
import request.LeaveReviewRequest
import request.ListingTariffsRequest
import request.MergeUserRequest
import request.PatchUserRequest
import request.DataWrapperRequest
import request.PushNotificationRequest
import request.ResendMfaRequest
import request.ResetPasswordRequest
import request.SetPasswordRequest
import request.RegisterRequest
import request.BeginStartStopSessionRequest
import request.EndStartStopSessionRequest
import fees.EndStartStopResponse
import request.TokeniseStepTwoRequest
import request.UpdatePaymentSourceRequest
import request.AddPhoneNumberRequest
import request.UpdateVehicleRequest
import request.AddVehicleRequest
import request.VerifyPhoneNumberRequest
import data.model.response.ReviewPagingMeta
import data.model.response.ApiMetaResponse
import data.model.response.ApiOptionalDataResponse
import data.model.response.ApiResponse
import data.model.response.DdcToken
import data.model.response.InsuranceSubmissionResponse
import data.model.response.TariffMeta
import data.model.response.UserCommunicationPrefsRequest
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import app.listing.model.Review
import parking.search.model.SearchResponse
import parking.search.model.WalkingTime
import app.booking3.VehicleLookupResult

interface JpApi {

    /**
     * A path with a leading slash replaces the whole path of the base URL, while a path without
     * one, as in searchDriveUp, is appended to it. With a base ending in /x/, this call goes to
     * /api/v4/listings/driveup and searchDriveUp goes to /x/api/v5/search/driveup.
     */
    @GET("/api/v4/listings/driveup")
    fun getDriveUps(
            @Query("filter[id]") filterId: String?,
            @Query("filter[lat]") lat: Double?,
            @Query("filter[lng]") lng: Double?,
            @Query("filter[cluster_hash]") clusterHash: String?
    ): Call<ApiResponse<List<JpListing>>>

    /**
     * includeDeactivated is non-null, so include_deactivated is always in the query. The query
     * text, the coordinates, the radius and geofence each drop out when null.
     */
    @GET("api/v5/search/driveup")
    fun searchDriveUp(
        @Query("query")
        query: String?,
        @Query("lat")
        lat: Double?,
        @Query("lng")
        lng: Double?,
        @Query("distance_meters") radius: Int?,
        @Query("include_deactivated") includeDeactivated: Int ,
        @Query("geofence") enableGeoFencing: Int?,
    ):Call<ApiResponse<List<DriveUpSearchResult>>>


    /**
     * A null include omits the include parameter, and the reply carries the listing together with
     * ListingDetailsMeta.
     */
    @GET("/api/v5/listings/{listingId}")
    fun getListing(@Path("listingId") listingId: Int,
                   @Query("include") include: String?): Call<ApiMetaResponse<Listing, ListingDetailsMeta>>

    /**
     * All three path segments are required and are substituted into the path in place of their
     * placeholders.
     */
    @GET("/api/v4/{country}/parking/{city}/s/{slug}")
    fun getListingBySlug(
            @Path("country") country: String,
            @Path("city") city: String,
            @Path("slug") slug: String,
    ): Call<ApiResponse<JpListing>>

    /**
     * Paging is the caller's job: page and per_page are sent as given, and the meta part of the
     * envelope is read as ReviewPagingMeta.
     */
    @GET("/api/v5/listings/{listingId}/reviews")
    fun getListingReviews(@Path("listingId") listingId: Int,
                          @Query("page") page: Int,
                          @Query("per_page") pageSize: Int): Call<MetaEnvelope<List<Review>, ReviewPagingMeta>>

    /**
     * carHeader becomes X-CAR-DEVICE-REQUEST, and ApiRequestFactory.getBooking passes either
     * ANDROID or null here.
     */
    @GET("/api/v4/users/bookings/{bookingId}")
    fun getUserBooking(@Path("bookingId") bookingId: Int,
                       @Header("X-CAR-DEVICE-REQUEST") carHeader: String?):
            Call<ApiResponse<Booking>>

    @PUT("/api/v4/users/bookings/{bookingId}/vehicle/change")
    fun changeBookingVehicle(@Path("bookingId") bookingId: Int,
                             @Body request: ChangeBookingVehicleRequest): Call<ApiResponse<Booking>>

    @POST("/api/v4/users/vehicles")
    fun addVehicle(@Body addVehicleRequest: AddVehicleRequest,
                   @Query("region") region: String): Call<ApiResponse<Vehicle>>

    /**
     * Same endpoint and body as addVehicle, but in suspend form, so it returns the parsed body
     * directly instead of a Call.
     */
    @POST("/api/v4/users/vehicles")
    suspend fun addVehicleAsync(@Body addVehicleRequest: AddVehicleRequest,
                   @Query("region") region: String): ApiResponse<Vehicle>

    /**
     * The Connection:close header asks the server to close the connection after this response
     * instead of keeping it for reuse. Returning Response<Unit> lets the caller read the status
     * without any body being parsed.
     */
    @DELETE("/api/v4/users/vehicles/{id}")
    @Headers(value=["Connection:close"])
    suspend fun deleteVehicle(@Path("id") vehicleId: Int): Response<Unit>

    /**
     * Both registration and region are non-null and so always appear in the query.
     */
    @GET("/api/v4/vehicles/registration-lookup/")
    fun lookupVehicleRegistration(@Query("registration") registration: String,
                                  @Query("region") region: String): Call<ApiResponse<VehicleLookupResult>>

    /**
     * includeCorporate is sent as a plain integer, and ApiRequestFactory always passes 1.
     */
    @GET("/api/v4/users/payment-methods")
    fun getPaymentMethods(@Query("include_corporate") includeCorporate: Int,
                          @Query("listing_id") listingId: Int?,
                          @Header("X-CAR-DEVICE-REQUEST") carHeader: String?): Call<ApiResponse<List<PaymentMethod2>>>

    @POST("/api/v4/payments/token")
    suspend fun getPaymentToken(@Body getPaymentTokenRequest: GetPaymentTokenRequest): ApiResponse<PaymentToken>

    /**
     * Unlike most methods here, the reply is read as a bare DdcToken rather than wrapped in
     * ApiResponse. tokeniseStepTwo below likewise returns a bare PaymentToken.
     */
    @GET("/api/v5/3ds/ddc")
    suspend fun getThreeDsDdc(@Header("X-CAR-DEVICE-REQUEST") carHeader: String?): DdcToken

    @POST("api/v5/3ds/tokenise/step2")
    suspend fun tokeniseStepTwo(@Body tokeniseStepTwoRequest: TokeniseStepTwoRequest): PaymentToken

    @POST("/api/v5/users/payment-sources")
    suspend fun addPaymentSource(@Body addPaymentRequest: AddPaymentRequest): ApiResponse<PaymentMethod2>

    /**
     * This path has no leading slash, so it is resolved under the base URL's own path.
     */
    @POST("api/v5/bookings/{bookingId}/update-payment-source")
    suspend fun updateBookingPaymentSource(
            @Path("bookingId") bookingId: Int,
            @Body updatePaymentSourceRequest: UpdatePaymentSourceRequest,
    ): ApiResponse<LightBookingModel>

    /**
     * A GET with no parameters, and Call<Unit> discards the reply body, so only success or failure
     * reaches the caller.
     */
    @GET("/api/v4/users/phone/verify/send")
    fun sendPhoneVerification(): Call<Unit>

    @POST("/api/v4/users/phone/verify")
    fun verifyPhone(@Body request: VerifyPhoneNumberRequest): Call<ApiResponse<User>>

    @POST("/api/v4/auth/password-reset")
    suspend fun resetPassword(@Body resetPasswordRequest: ResetPasswordRequest): ApiResponse<ResetPasswordConfirmation>

    @POST("/api/v4/auth/password-set")
    suspend fun setPassword(@Body setPasswordRequest: SetPasswordRequest): Response<Unit>

    @POST("/api/v4/utilities/token")
    fun createUtilitiesToken(@Body request: PushNotificationRequest): Call<Unit>

    /**
     * Retrofit's DELETE annotation does not allow a body, so the generic HTTP annotation with
     * hasBody set to true is used to send the token in a DELETE.
     */
    @HTTP(method = "DELETE", path = "/api/v4/utilities/token", hasBody = true)
    @Headers(value=["Connection:close"])
    fun deleteUtilitiesToken(@Body request: PushNotificationRequest): Call<Unit>

    /**
     * Each entry of statusFilters becomes its own status[] parameter, so a list of a and b gives
     * status[]=a&status[]=b. A null list sends no status parameter at all.
     */
    @GET("/api/v5/bookings/made")
    fun getMadeBookings(
            @Query("page") page: Int,
            @Query("include") include: String?,
            @Header("X-CAR-DEVICE-REQUEST") carHeader: String?,
            @Query("status[]") statusFilters: List<String>?
    ): Call<MetaEnvelope<List<LightBookingModel>, BookingsMadeMetaData>>

    @GET("api/v5/bookings/{bookingId}/timed-tariff")
    fun getTimedTariff(@Path("bookingId") bookingId: Int): Call<ApiMetaResponse<List<Int>, TariffMeta>>

    @POST("api/v5/pricing/tariffs/current-tariff")
    fun getCurrentTariffs(@Body request: ListingTariffsRequest): Call<ApiMetaResponse<List<Tariff>, TariffMeta>>

    @GET("/api/v5/bookings/made/requiring-review")
    fun getBookingsRequiringReview(): Call<ApiResponse<LightBooking>>

    @POST("api/v5/bookings/{bookingId}/reviews")
    fun leaveReview(@Path("bookingId") bookingId: Int,
                    @Body request: LeaveReviewRequest): Call<ApiResponse<LightBooking>>

    /**
     * Starting a session is a suspend call returning the booking, while stopping it below returns
     * a Call that the caller must execute.
     */
    @POST("/api/v5/checkout/start")
    suspend fun startCheckout(@Body request: BeginStartStopSessionRequest): ApiResponse<CheckoutBooking>

    @POST("/api/v5/checkout/stop")
    fun stopCheckout(@Body request: EndStartStopSessionRequest): Call<ApiResponse<EndStartStopResponse>>

    /**
     * Two optional headers are sent: isVoice as X-VOICE-ANDROID-DEVICE-REQUEST and carHeader as
     * X-CAR-DEVICE-REQUEST, and each is omitted when null. The reply carries both the booking and
     * CheckoutMeta.
     */
    @POST("/api/v5/checkout")
    suspend fun createCheckout(@Body request: CheckoutRequest,
                       @Header("X-VOICE-ANDROID-DEVICE-REQUEST") isVoice: String?,
                       @Header("X-CAR-DEVICE-REQUEST") carHeader: String?
    ): ApiMetaResponse<CheckoutBooking, CheckoutMeta>

    @POST("/api/v5/bookings/{bookingId}/driver-cancel")
    fun driverCancelBooking(@Path("bookingId") bookingId: Int,
                            @Body request: CancelRequest): Call<ApiResponse<CancelledBookingData>>

    @GET("/api/v5/bookings/{bookingId}/cancel/summary")
    suspend fun getCancelSummary(@Path("bookingId") bookingId: Int): ApiResponse<Refund>

    /**
     * Takes the same body and header as getCheckoutSummary below and has the same reply type, but
     * posts to the summary/event path.
     */
    @POST("/api/v5/checkout/summary/event")
    fun getCheckoutSummaryEvent(@Body request: CheckoutSummaryRequest,
                                @Header("X-CAR-DEVICE-REQUEST") carHeader: String?): Call<ApiMetaResponse<CheckoutSummary, CheckoutSummaryMeta>>
    @POST("/api/v5/checkout/summary")
    fun getCheckoutSummary(@Body request: CheckoutSummaryRequest,
                           @Header("X-CAR-DEVICE-REQUEST") carHeader: String?): Call<ApiMetaResponse<CheckoutSummary, CheckoutSummaryMeta>>

    @POST("/api/v5/barriers/{barrierId}/open")
    fun openBarrier(@Path("barrierId") barrierId: Int): Call<Unit>

    @POST("/api/v5/bookings/{bookingId}/extend")
    suspend fun extendBooking(
            @Path("bookingId") bookingId: Int,
            @Body request: ExtendBookingRequest
    ): ApiResponse<CheckoutBooking>

    /**
     * Every non-null Int flag is always sent as its numeric value, and selectedDays repeats as one
     * selected_days[] parameter per element. from is passed as a ready-made string, while getOffer
     * takes DateTime values. bookingPaymentsType is turned into query text by Retrofit's string
     * conversion.
     */
    @GET("/api/v5/search")
    suspend fun searchListings(@Query("lat") lat: Double,
                       @Query("lng") lng: Double,
                       @Query("start_date") from: String,
                       @Query("end_date") to: String?,
                       @Query("duration") duration: Int?,
                       @Query("booking_type") bookingPaymentsType: BookingPaymentsType,
                       @Query("cluster") includeCluster: Int,
                       @Query("driveup") includeDriveUp: Int,
                       @Query("user_query") query: String?,
                       @Query("google_place_id") googlePlaceId: String?,
                       @Query("ev_connector") evConnectors: String?,
                       @Query("show_unavailable") showUnavailable: Int,
                       @Query("client_location_lat") clientLat: Double?,
                       @Query("client_location_lng") clientLng: Double?,
                       @Query("show_sold_out") showSoldOut: Int,
                       @Query("quavemex") quaveMex: Int,
                       @Query("monthly_applicable_days") monthlyApplicableDays: String?,
                       @Query("selected_days[]") selectedDays: List<Int>?,
                       @Query("show_events") showEvents: Int,
    ):
            SearchResponse

    /**
     * DateTime values are turned into text by Retrofit's string conversion, which falls back to
     * toString() when no converter factory supplies one. A null endTime omits end_date.
     */
    @GET("/api/v5/search/integration-check")
    suspend fun checkSearchIntegration(@Query("listing_id") listingId: Int,
                               @Query("start_date") startTime: DateTime,
                               @Query("end_date") endTime: DateTime?): ApiResponse<PartnerPrice>

    /**
     * The URL travels as an encoded query parameter of a POST, not as the request target.
     */
    @POST("api/v4/utilities/resolve-url")
    suspend fun resolveUrl(@Query("url") url: String):ApiResponse<UrlResourceData>

    /**
     * start_date is required and end_date is optional, and search_id is left out when null.
     */
    @GET("/api/v5/offer")
    suspend fun getOffer(@Query("listing_id") listingId: Int,
                 @Query("start_date") startDate: DateTime,
                 @Query("end_date") endDate: DateTime?,
                 @Query("search_id") searchId: String?): ApiResponse<DailyDeal>

    @GET("/api/v5/consents")
    suspend fun getConsents(): ApiResponse<ConsentsDataModel>

    /**
     * Parameter order does not matter, because the body and the path are matched by their
     * annotations. A suspend method with no return type discards the reply body.
     */
    @PATCH("api/v5/bookings/{bookingId}")
    suspend fun updateBooking(
            @Body request: HolidayExtraRequest,
            @Path("bookingId") bookingId: Int
    )

    /**
     * JvmSuppressWildcards stops Kotlin from emitting wildcard types in this parameter's generic
     * signature, so the body converter receives DataWrapperRequest<List<ConsentUpdate>> as
     * written.
     */
    @POST("/api/v5/consents")
    suspend fun postConsents(@Body request: @JvmSuppressWildcards DataWrapperRequest<List<ConsentUpdate>>)

    /**
     * Both ids are substituted into the path, and the request sends no body.
     */
    @POST("/api/v5/bookings/{bookingId}/evse/connectors/{connectorId}/start")
    suspend fun startEvseConnector(@Path("bookingId") bookingId: Int,
                           @Path("connectorId") connectorId: Int)

    @POST("/api/v5/bookings/{bookingId}/evse/stop")
    suspend fun stopEvse(@Path("bookingId") bookingId: Int )

    @GET("/api/v5/bookings/{bookingId}/evse/connectors")
    suspend fun getEvseConnectors(@Path("bookingId") bookingId: Int): ApiResponse<List<Charger>>

    @GET("api/v5/bookings/{bookingId}/charging-session-status")
    suspend fun getChargingSessionStatus(@Path("bookingId") bookingId: Int): ApiResponse<EvChargeStatus>

    /**
     * Nullable coordinates drop out of the query when null, while driveup is always sent.
     */
    @GET("api/v5/search/park-now")
    suspend fun searchQuaveMex(@Query("lat") lat: Double?,
                      @Query("lng") lng: Double?,
                      @Query("driveup") includeDriveUp: Int,
                      @Query("client_location_lat") clientlat: Double?,
                      @Query("client_location_lng") clientlng: Double?,
                      @Header("X-CAR-DEVICE-REQUEST") carHeader: String?): ApiResponse<List<QuaveMexSearchResult>>

    @POST("/api/v5/users/merge")
    fun mergeUser(@Body mergeUserRequest: MergeUserRequest): Call<Unit>

    /**
     * The fixed type=insurance query is part of the relative path itself, and Retrofit keeps it
     * when building the URL.
     */
    @GET("api/v5/users/address?type=insurance")
    suspend fun getInsuranceAddress(): ApiResponse<Address>

    @POST("/api/v5/insurance/checkout")
    suspend fun submitInsuranceCheckout(@Body request: InsuranceSubmissionRequest): ApiOptionalDataResponse<InsuranceSubmissionResponse>

    /**
     * distanceKiloMeters is sent under the name distance_in_km, and all three values are required.
     */
    @GET("/api/v5/search/nearby-count")
    suspend fun getNearbyCount(
            @Query("distance_in_km") distanceKiloMeters: Double,
            @Query("lat") lat: Double,
            @Query("lng") lng: Double,
    ): ApiResponse<NearbyCount>

    @GET("/api/v5/listings/{listingId}/review-metadata")
    suspend fun getListingReviewMetadata(@Path("listingId") listingId: Int): ApiResponse<ReviewMetadata>

    @GET("api/v5/geo-fenced/locations")
    suspend fun getGeoFencedLocations(): ApiResponse<List<GeoFencingModel>>

    @GET("api/v5/listings/disruption/{listing_id}")
    suspend fun getListingDisruptions(@Path("listing_id") listingId: Int,
                              @Query("start_date") startDate: String?,
                              @Query("end_date") endDate: String?,): ApiResponse<List<DisruptionModel>>

    /**
     * Returns Response<Unit>, so an HTTP error status comes back to the caller rather than being
     * thrown.
     */
    @PATCH("/api/v5/auto-pay/payment-source/{id}")
    suspend fun updateAutoPayPaymentSource(@Path("id") paymentMethodId: Int): Response<Unit>

    @PATCH("api/v5/auto-pay/vehicle/{id}")
    suspend fun updateAutoPayVehicle(@Path("id") vehicleId: Int, @Body updateRequest: UpdateVehicleRequest)

    /**
     * A PATCH returning Call<Unit>: the reply body is discarded and only success or failure
     * reaches the caller.
     */
    @PATCH("api/v4/users/{userId}")
    fun updateUser(@Path("userId") userId: Int, @Body patchUserRequest: PatchUserRequest):Call<Unit>

    /** The profile screen's photo upload: the picked image as the multipart field "photo". */
    @retrofit2.http.Multipart
    @POST("api/v4/users/photo")
    suspend fun uploadProfilePhoto(@retrofit2.http.Part photo: okhttp3.MultipartBody.Part): Response<Unit>

    /**
     * Same Connection:close handling as deleteVehicle.
     */
    @DELETE("/api/v4/users/payment-methods/{id}")
    @Headers(value=["Connection:close"])
    suspend fun deletePaymentMethod(@Path("id") paymentMethodId: Int): Response<Unit>

    @POST("/api/v4/users/phone")
    fun updatePhone(@Body request: AddPhoneNumberRequest): Call<ApiResponse<User>>

    /**
     * Each map entry becomes one query parameter, named by its key with the Int as its value. A
     * map of a to 1 and b to 2 adds a=1&b=2 after destination.
     */
    @GET("/api/v5/routing/walking")
    suspend fun getWalkingRoutes(@Query("destination") destination: String,
                         @QueryMap listingIds: Map<String, Int>): ApiResponse<List<WalkingTime>>

    /**
     * Returns a bare OAuthToken rather than an ApiResponse wrapper.
     */
    @POST("/api/v5/auth/mfa/resend")
    suspend fun resendMfaCode(
        @Body
        resendMfaRequest: ResendMfaRequest
    ): OAuthToken

    @POST("/api/v5/auth/register")
    suspend fun register(
        @Body
        registerRequest: RegisterRequest
    )

    /**
     * This path sits outside /api. The ResponseBody is passed back unconverted, so the caller gets
     * the raw bytes and must read and close it.
     */
    @GET("/dashboard/billing/receipts/{receiptId}/pdf/")
    suspend fun getReceiptPdf(
        @Path("receiptId") receiptId: Int
    ): ResponseBody

    @GET("/api/v4/vehicles/search")
    suspend fun searchVehicles(@Query("query") query: String,
                               @Query("limit") limit: Int): ApiResponse<VehiclesAndCompanies>

    @POST("/api/v5/vehicles/{vehicleId}/set-primary")
    suspend fun setPrimaryVehicle(@Path("vehicleId") vehicleId: Int): Response<Unit>

    @GET("/api/v5/bookings/{bookingId}/payments")
    suspend fun getBookingPayments(@Path("bookingId") bookingId: Int): ApiResponse<List<BookingPaymentModel>>

    /**
     * The reply's data is read as a map from string keys to Price, holding whatever keys the
     * server sends.
     */
    @GET("/api/v5/insurance/{bookingId}/price")
    suspend fun getInsurancePrice(@Path("bookingId") bookingId: Int): ApiResponse<Map<String, Price>>

    @POST("api/v5/insurance/{bookingId}/cover")
    suspend fun submitInsuranceCover(@Body insuranceFormRequest: InsuranceFormRequest, @Path("bookingId") bookingId: Int)

    @POST("/api/v5/bookings/{bookingId}/process-ev-due-payments")
    suspend fun processEvDuePayments(@Path("bookingId") bookingId: Int)

    /**
     * Returns one ListingPrices per entry sent by the server, and the car header is omitted when
     * null.
     */
    @GET("/api/v5/prices/durations/{listingId}")
    suspend fun getPriceDurations(
        @Path("listingId") listingId: Int,
        @Header("X-CAR-DEVICE-REQUEST") carHeader: String?
    ): ApiResponse<List<ListingPrices>>

    @GET("/api/v5/me")
    fun getProfile(
        @Query("include") include: String?
    ): Call<ApiResponse<UserModel>>

    @POST("/api/v5/users/concessions")
    suspend fun submitConcessions(
        @Body request: ConcessionsRequest
    ): ApiResponse<ConcessionsResponse>

    @POST("/api/v5/users/advertising")
    suspend fun updateAdvertisingPrefs(
        @Body request: AdvertisingRequest
    )

    @POST("/api/v5/users/communications")
    suspend fun setUserCommunicationPrefs(
        @Body setUserCommPrefsRequest: UserCommunicationPrefsRequest
    ): Response<Unit>

}
