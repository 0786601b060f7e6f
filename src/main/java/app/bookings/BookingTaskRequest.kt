/*
 * Serves two calls with one request type: the first constructor handles a booking cancellation for
 * BookingRemoteDataSource, and the second handles a user merge for AuthRemoteDataSource. Each
 * constructor fixes mode, and every callback then casts owner, callback and, in mode 0, the result
 * back to the types that mode was built with. On completion onResult removes the owner's
 * DataHandler entry under the same task key and clears that owner's pending request field.
 */
package app.bookings

import app.data.remote.AuthRemoteDataSource
import app.ui.components.CancelBookingCallback
import app.places3.DataResponse
import com.soldevex.base.request.SimpleDataRequest
import data.model.response.ApiResponse

class BookingTaskRequest : SimpleDataRequest<Any?> {
    /**
     * Only 0 or 1, set by the constructors; any other value would make each callback do nothing.
     */
    private val mode: Int
    private val owner: Any
    private val callback: Function<*>

    constructor(dataRemoteSource: BookingRemoteDataSource, callback: CancelBookingCallback) : super(
        "task_cancel_booking"
    ) {
        this.mode = 0
        this.owner = dataRemoteSource
        this.callback = callback
    }

    constructor(authRemoteDataSource: AuthRemoteDataSource, callback: Function1<Exception?, Unit?>) : super(
        "task_merge_user"
    ) {
        this.mode = 1
        this.owner = authRemoteDataSource
        this.callback = callback
    }

    override fun onResult(dataResponse: DataResponse) {
        when (mode) {
            0 -> {
                super.onResult(dataResponse)
                (owner as BookingRemoteDataSource).dataHandler.remove(owner, "task_cancel_booking")
                (owner as BookingRemoteDataSource).cancelBookingRequest = null
            }

            1 -> {
                super.onResult(dataResponse)
                (owner as AuthRemoteDataSource).dataHandler.remove(owner, "task_merge_user")
                (owner as AuthRemoteDataSource).pendingRequest = null
            }
        }
    }

    override fun onSuccess(result: Any?) {
        when (mode) {
            0 -> {
                (callback as CancelBookingCallback).invoke(
                    (result as ApiResponse<*>).data,
                    null
                )
            }

            // The merge callback has only an error slot, so null here means success and the result
            // is ignored.
            1 -> {
                (callback as Function1<Exception?, Unit?>).invoke(null)
            }
        }
    }

    override fun onError(error: Exception) {
        when (mode) {
            0 -> {
                super.onError(error)
                (callback as CancelBookingCallback).invoke(
                    null,
                    error
                )
            }

            1 -> {
                super.onError(error)
                (callback as Function1<Exception?, Unit?>).invoke(error)
            }
        }
    }
}
