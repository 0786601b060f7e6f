/*
 * Builds and runs the request for one page of bookings made, and exposes refund-check and
 * holiday-extra calls as suspend functions through doJpApiCall. getBookingsMade first cancels the
 * request cached for an equal status list. It then derives a DataHandler key from the status
 * codes, registers a DriveUpRequest holding the caller's callback under that key, and executes the
 * new request. The nullable request fields are shared with the request classes in this package,
 * whose onResult sets them back to null.
 */
package app.bookings

import api.consumer.ApiRequestFactory
import api.consumer.JpApi
import bookings.model.BookingStatus
import bookings.model.BookingsMadePage
import com.soldevex.networkutil.RemoteRequestHandler
import featureflags.ApiErrorRetrofitRequest
import featureflags.ApiErrorRetrofitRequestImpl
import app.places3.Request
import handler.DataHandler
import app.data.driveup.DriveUpRequest
import com.soldevex.data.api.JpApiRequestFactoryBuilderGetBookingsMadeTypeToken
import bookings.model.HolidayExtraRequest

/**
 * Data source that retrieves booking data from the network.
 * A new bookings request for the same statuses cancels the previous one, and the
 * requests are tracked by the [DataHandler].
 */
class BookingRemoteDataSource(
    val jpApi: JpApi,
    val jpRequestFactory: ApiRequestFactory,
    val remoteRequestHandler: RemoteRequestHandler,
    val dataHandler: DataHandler
) {

    /**
     * Keyed by the status list itself, so order counts: [ACTIVE, PAST] and [PAST, ACTIVE] are
     * separate entries, and null, meaning no status filter, is a key of its own.
     */
    private val requestsByKey: LinkedHashMap<List<BookingStatus>?, Request<*>> = LinkedHashMap()
    val requests: ArrayList<Request<*>> = ArrayList<Request<*>>()

    /**
     * Maps each status to the code the API uses.
     */
    private fun getBookingStatusCode(bookingStatus: BookingStatus): String {
        // The when is used as an expression, so it must cover every BookingStatus. Both
        // CANCELLATION_PENDING and CANCELLED send "cancelled".
        return when (bookingStatus) {
            BookingStatus.ACTIVE -> "active"
            BookingStatus.UPCOMING -> "upcoming"
            BookingStatus.PAST -> "past"
            BookingStatus.CANCELLATION_PENDING, BookingStatus.CANCELLED -> "cancelled"
        }
    }

    var activeBookingsRequest: ApiErrorRetrofitRequest<*>? = null
    fun getBookingsMade(
        page: Int,
        statuses: List<BookingStatus>?,
        isExpedited: Boolean,
        callback: (BookingsMadePage?, Throwable?) -> Unit
    ): ApiErrorRetrofitRequestImpl<*> {
        // Cancels the earlier request for an equal list before the map entry is overwritten below.
        val cachedRequest: Request<*>? = requestsByKey.get(statuses)
        if (cachedRequest != null) {
            cachedRequest.cancel()
        }
        val statusesCodes: List<String>? = statuses?.map { status -> getBookingStatusCode(status) }
        // With [ACTIVE, UPCOMING] the key is task_recent_bookings_made_remoteactive_upcoming, and
        // a null list appends the text null. Lists that differ only by CANCELLED and
        // CANCELLATION_PENDING share this key but not a requestsByKey entry.
        val key = "task_recent_bookings_made_remote" +
            statuses?.joinToString("_") { status -> getBookingStatusCode(status) }
        val requestBuilder = jpRequestFactory.createBuilder(key)
        val activeBookingsRequest = ApiErrorRetrofitRequestImpl(
            requestBuilder.key,
            requestBuilder.requestAdapter,
            JpApiRequestFactoryBuilderGetBookingsMadeTypeToken().type,
            requestBuilder.apiErrorFactory,
            requestBuilder.api.getMadeBookings(
                page,
                "driver_price,payment_source",
                if (isExpedited) "ANDROID" else null,
                statusesCodes
            )
        )
        requestsByKey.put(statuses, activeBookingsRequest)
        // remove and addListener use the same key as the request, and both run before execute, so
        // the DriveUpRequest that holds the callback is registered when the request starts.
        dataHandler.remove(this, key)
        dataHandler.addListener(
            this,
            DriveUpRequest(
                key,
                this,
                callback,
                1
            )
        )
        dataHandler.execute(this, activeBookingsRequest)
        return activeBookingsRequest
    }

    var bookingsRequiringReviewRequest: ApiErrorRetrofitRequest<*>? = null
    var changeVehicleRequest: ApiErrorRetrofitRequest<*>? = null

    var fetchRequest: ApiErrorRetrofitRequest<*>? = null
    var cancelBookingRequest: ApiErrorRetrofitRequest<*>? = null
    var openBarrierRequest: ApiErrorRetrofitRequest<*>? = null
    var leaveReviewRequest: ApiErrorRetrofitRequest<*>? = null


    /**
     * Delegates to doJpApiCall with a fixed task key; the suspend call returns whatever
     * doJpApiCall returns.
     */
    suspend fun refundPriceCheck(bookingId: Int) =
        remoteRequestHandler.doJpApiCall("task_refund_price_check") { refundPriceCheckContinuation(bookingId) }

    suspend fun submitBookingHolidayExtras(holidayExtras: HolidayExtraRequest, bookingId: Int) =
        remoteRequestHandler.doJpApiCall("task_submit_holiday_extras") {
            submitHolidayExtrasContinuation(holidayExtras, bookingId)
        }

    /** [getBookingsMade] with a callback in the raw two-argument form (R8-merged callbacks). */
    fun fetchBookings(
        page: Int,
        statuses: List<BookingStatus>?,
        isExpedited: Boolean,
        callback: (BookingsMadePage?, Throwable?) -> Any?
    ): ApiErrorRetrofitRequestImpl<*> =
        getBookingsMade(page, statuses, isExpedited) { bookingsPage, error -> callback(bookingsPage, error) }
}
