/*
 * Serves two request modes picked by the caller's kind argument, and the two Any? fields swap
 * roles between them. For kind 0 the first field is the result callback and the second is the
 * DriveUpSearchRequests registry. For any other kind the first is the BookingRemoteDataSource and
 * the second is the callback. Success passes data to the callback, errors pass (null, ex), and
 * onResult cleans up the registration for either mode.
 */
package app.data.driveup

import app.bookings.BookingRemoteDataSource
import bookings.model.BookingsMadeMetaData
import bookings.model.BookingsMadePage
import app.places3.DataResponse
import com.soldevex.base.request.SimpleDataRequest
import envelope.MetaEnvelope
import app.remote.price.LightBookingModel
import app.remote.price.toDomain
import app.places3.Request
import data.model.response.ApiResponse

/**
 * Data request whose callbacks depend on [kind]:
 * 0 serves DriveUp searches, 1 serves pages of DriveUp bookings.
 */
@Suppress("UNCHECKED_CAST")
class DriveUpRequest(
    val requestId: String,
    val callbackOrRequests: Any?,
    val searchesOrCallback: Any?,
    val kind: Int
) : SimpleDataRequest<Any>(requestId) {

    override fun onSuccess(apiResponse: Any) {
        when (kind) {
            0 -> {
                val response = apiResponse as ApiResponse<*>
                val data = response.data
                (callbackOrRequests as (Any?, Exception?) -> Unit).invoke(data, null)
            }
            else -> {
                val response = apiResponse as MetaEnvelope<List<LightBookingModel>, BookingsMadeMetaData>

                (searchesOrCallback as (BookingsMadePage?, Exception?) -> Unit).invoke(
                    BookingsMadePage(response.data.map { it.toDomain() }, response.meta),
                    null
                )
            }
        }
    }

    override fun onError(ex: Exception) {
        when (kind) {
            0 -> {
                // Search failures pass null as data, unlike listing failures in
                // CallbackDataRequest, which pass an empty list.
                super.onError(ex)
                (callbackOrRequests as (Any?, Exception?) -> Unit).invoke(null, ex)
            }
            else -> {
                super.onError(ex)
                (searchesOrCallback as (Any?, Exception?) -> Unit).invoke(null, ex)
            }
        }
    }

    override fun onCancelled(request: Request<*>) {
        when (kind) {
            0 -> {
                // A cancelled search does not notify its callback; it only drops the pending
                // search and its data-handler entry.
                super.onCancelled(request)
                (searchesOrCallback as DriveUpSearchRequests).cancelSearch(requestId)
            }
            else -> {
                // Cancellation reaches the booking callback as (null, null), so a null exception
                // tells it apart from an error.
                super.onCancelled(request)
                (searchesOrCallback as (Any?, Exception?) -> Unit).invoke(null, null)
            }
        }
    }

    override fun onResult(dataResponse: DataResponse) {
        when (kind) {
            0 -> {
                // Finishing a search cleans up through the same cancelSearch path as cancellation.
                super.onResult(dataResponse)
                (searchesOrCallback as DriveUpSearchRequests).cancelSearch(requestId)
            }
            else -> {
                super.onResult(dataResponse)
                val requests = callbackOrRequests as BookingRemoteDataSource
                requests.dataHandler.remove(requests, requestId)
            }
        }
    }
}
