/*
 * Wraps one of two request shapes, chosen by which constructor runs, in the same three untyped
 * fields, with kind recording which shape it is. Each callback override switches on kind and casts
 * the fields back to their real types. onSuccess and onError hand data or an exception to the
 * caller's callback. onResult unregisters the request from the matching data handler.
 */
package app.data.driveup

import app.bookings.BookingRemoteDataSource
import app.places3.DataResponse
import com.soldevex.base.request.SimpleDataRequest
import app.places3.Request
import data.model.response.ApiResponse

/**
 * Data request whose callbacks depend on [kind]:
 * 0 serves DriveUp listing requests, 1 serves DriveUp booking requests.
 */
@Suppress("UNCHECKED_CAST")
class CallbackDataRequest : SimpleDataRequest<Any> {
	/**
	 * Only the two constructors set this, so it is always 0 (listing) or 1 (booking); the when
	 * blocks treat anything but 0 as booking.
	 */
	val kind: Int
	val callbackOrId: Any?
	val requestsOrCallback: Any?
	val queryOrRequests: Any?

	constructor(
		callback: (Any?, Any?) -> Any?,
		requests: DriveUpListingRequests,
		query: Request<*>,
		requestId: String?
	) : super(requestId!!) {
		// Reached only with a non-null requestId, since the super call's !! throws a
		// NullPointerException on null.
		this.kind = 0
		this.callbackOrId = callback
		this.requestsOrCallback = requests
		this.queryOrRequests = query
	}

	/**
	 * The tag serves both as the request id passed to super and as the key onResult later removes.
	 */
	constructor(tag: String, handler: (Any?, Exception?) -> Unit, remoteDataSource: BookingRemoteDataSource) : super(tag) {
		this.kind = 1
		this.callbackOrId = tag
		this.requestsOrCallback = handler
		this.queryOrRequests = remoteDataSource
	}

	override fun onSuccess(apiResponse: Any) {
		when (kind) {
			0 -> {
				val response = apiResponse as ApiResponse<*>
				val data = response.data
				(callbackOrId as (Any?, Exception?) -> Unit).invoke(data, null)
			}
			else -> {
				val response = apiResponse as ApiResponse<*>
				val data = response.data
				(requestsOrCallback as (Any?, Exception?) -> Unit).invoke(data, null)
			}
		}
	}

	override fun onError(ex: Exception) {
		when (kind) {
			0 -> {
				// Listing failures hand the callback an empty list rather than null, so callers
				// can still iterate, with the exception alongside.
				super.onError(ex)
				(callbackOrId as (Any?, Exception?) -> Unit).invoke(emptyList<Any>(), ex)
			}
			else -> {
				super.onError(ex)
				(requestsOrCallback as (Any?, Exception?) -> Unit).invoke(null, ex)
			}
		}
	}

	override fun onCancelled(request: Request<*>) {
		when (kind) {
			// Only booking requests tell their callback about cancellation, as (null, null);
			// listing requests just run the base handling.
			1 -> {
				super.onCancelled(request)
				(requestsOrCallback as (Any?, Exception?) -> Unit).invoke(null, null)
			}
			else -> super.onCancelled(request)
		}
	}

	override fun onResult(dataResponse: DataResponse) {
		when (kind) {
			0 -> {
				super.onResult(dataResponse)
				val requests = requestsOrCallback as DriveUpListingRequests
				// Unregisters by the query's key, not by the request id passed to super.
				requests.dataHandler.remove(requests, (queryOrRequests as Request<*>).key)
			}
			else -> {
				super.onResult(dataResponse)
				val requests = queryOrRequests as BookingRemoteDataSource
				requests.dataHandler.remove(requests, callbackOrId as String)
			}
		}
	}
}
