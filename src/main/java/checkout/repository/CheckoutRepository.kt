/*
 * Wraps checkout network calls and turns each remote outcome into a Result through toResource.
 * Booking and extension either call the remote data source directly or first fetch a DDC token
 * from the 3DS source and send a copy of the request carrying it. A token error is returned
 * without calling the booking endpoint. The summary call is callback-based: it registers a
 * listener on the data handler, then runs the request.
 */
package checkout.repository

import app.checkout6.CheckoutRemoteDataSource
import com.soldevex.data.model.Result
import com.soldevex.data.model.toResource
import app.util3.DispatcherProvider
import app.camera3.FeatureFlagKey
import app.camera3.FeatureFlagSource
import kotlinx.coroutines.withContext
import request.CheckoutRequest
import request.ExtendBookingRequest
import request.BeginStartStopSessionRequest
import app.usermanagement.remote.ThreeDsRemoteDataSource
import checkout.model2.CheckoutBooking
import checkout.model2.CheckoutData

class CheckoutRepository(
    val remoteDataSource: CheckoutRemoteDataSource,
    val dispatcherProvider: DispatcherProvider,
    val threeDSRemoteDataSource: ThreeDsRemoteDataSource,
    val featureFlagManager: FeatureFlagSource,
) {

    suspend fun beginStartStopSession(request: BeginStartStopSessionRequest): Result<CheckoutBooking> =
        withContext(dispatcherProvider.io) {
            // This task id goes to doJpApiCall. Unlike the other suspend methods here, this one
            // switches to the io dispatcher itself.
            val taskId = "begin_start_stop"
            val result = remoteDataSource.remoteRequestHandler.doJpApiCall(taskId) {
                remoteDataSource.beginStartStopSession(request)
            }

            result.toResource()
        }

    suspend fun extendBooking(
        bookingId: Int,
        extendBookingRequest: ExtendBookingRequest,
        isRetry: Boolean,
    ): Result<CheckoutBooking> {
        // The flag is read again on every call rather than stored in the repository.
        val enable3DSEcommerceForExtend =
            featureFlagManager.getFlag<Boolean>(
                FeatureFlagKey(true, "enable_extend_checkout_3ds"),
            )

        // Example: with the flag on and isRetry=false, the 3DS path runs. A retry, or the flag
        // off, sends extendBookingRequest unchanged.
        return if (enable3DSEcommerceForExtend && !isRetry) {
            extendBookingViaThreeDS(
                bookingId = bookingId,
                request = extendBookingRequest,
            )
        } else {
            remoteDataSource.remoteRequestHandler.doJpApiCall("task_checkout_extension") {
                remoteDataSource.extendBooking(bookingId, extendBookingRequest)
            }.toResource()
        }
    }

    private suspend fun extendBookingViaThreeDS(
        bookingId: Int,
        request: ExtendBookingRequest,
    ): Result<CheckoutBooking> {
        val ddcTokenResource = threeDSRemoteDataSource.fetchDdcToken(
            isAndroid = false,
        )
        // A Success value is cast to String, and a non-String throws ClassCastException. An Error
        // becomes this method's result, so no extension call is made. Loading is treated as
        // impossible here and throws.
        val ddcToken = when (ddcTokenResource) {
            is Result.Success -> ddcTokenResource.value as String
            is Result.Error -> return ddcTokenResource
            is Result.Loading -> throw IllegalStateException()
        }

        // copy keeps every other field of the caller's request and overrides only the token, the
        // display type and the return URL.
        val extendBookingRequest = request.copy(
            threeDsToken = ddcToken,
            displayType = "fullPage",
            returnUrl = "https://apps.booking.example/"
        )

        return remoteDataSource.remoteRequestHandler.doJpApiCall("task_checkout_extension") {
            remoteDataSource.extendBooking(bookingId, extendBookingRequest)
        }.toResource()
    }

    /**
     * Unlike extendBooking, this method reads no feature flag. For example, isRetry=false with
     * invalidatePricing=true skips the token step.
     */
    suspend fun makeBooking(
        request: CheckoutRequest,
        isRetry: Boolean,
        isFlagged: Boolean,
        isAndroidClient: Boolean,
        invalidatePricing: Boolean
    ): Result<CheckoutData> {
        // Only a first attempt that keeps its pricing goes through the 3DS token step
        return if (!invalidatePricing && !isRetry) makeBookingViaThreeDS(
            request, isFlagged, isAndroidClient
        ) else {
            remoteDataSource.remoteRequestHandler.doJpApiCall("task_checkout_make_booking") {
                remoteDataSource.makeBooking(request, isFlagged, isAndroidClient)
            }.toResource()
        }
    }

    private suspend fun makeBookingViaThreeDS(
        request: CheckoutRequest,
        isFlagged: Boolean,
        isAndroidClient: Boolean
    ): Result<CheckoutData> {
        val ddcTokenResource = threeDSRemoteDataSource.fetchDdcToken(
            isAndroid = isAndroidClient
        )
        // This works as in extendBookingViaThreeDS: an Error token result is returned as it is,
        // and Loading throws.
        val ddcToken = when (ddcTokenResource) {
            is Result.Success -> ddcTokenResource.value as String
            is Result.Error -> return ddcTokenResource
            is Result.Loading -> throw IllegalStateException()
        }

        val makeBookingRequest = request.copy(
            threeDsToken = ddcToken,
            displayType = "fullPage",
            returnUrl = "https://apps.booking.example/"
        )

        return remoteDataSource.remoteRequestHandler.doJpApiCall("task_checkout_make_booking") {
            remoteDataSource.makeBooking(makeBookingRequest, isFlagged, isAndroidClient)
        }.toResource()
    }

    /**
     * Requests the checkout summary for [request] (from a car device when [automotive]); the
     * summary, its meta or the error arrive through [callback]. The returned request can be
     * cancelled by a newer one.
     */
    fun fetchCheckoutSummary(
        request: request.CheckoutSummaryRequest,
        automotive: Boolean,
        callback: (checkout.model2.CheckoutSummary?, checkout.model2.CheckoutSummaryMeta?, Throwable?) -> Unit
    ): featureflags.ApiErrorRetrofitRequest<*> {
        val source = remoteDataSource
        // The builder is keyed by CheckoutSummaryListener.TASK. The platform argument is "ANDROID"
        // only when automotive is true, otherwise null.
        val summaryRequest = source.jpApiRequestFactory.createBuilder(CheckoutSummaryListener.TASK)
            .getCheckoutSummary(request, if (automotive) "ANDROID" else null)
        // The listener is added before execute, so it is attached when the request starts.
        source.dataHandler.addListener(source, CheckoutSummaryListener(source, callback))
        source.dataHandler.execute(source, summaryRequest)
        return summaryRequest
    }
}
