package app.bookings

import app.listing.remote.ListingRemoteDataSource
import callbacks.ResultCallback
import app.places3.DataResponse
import com.soldevex.base.request.SimpleDataRequest
import data.model.response.ApiMetaResponse

/**
 * Mode picks the owner, callback type and task key: 0 serves a booking owner's barrier request, 1
 * fetches listing tariffs.
 */
class ListingTariffsRequest : SimpleDataRequest<Any?> {
    private val mode: Int
    private val owner: Any
    private val callback: Function<*>

    /**
     * This key must match the one re-registered in onResult for mode 0.
     */
    constructor(dataRemoteSource: BookingRemoteDataSource, callback: Function1<Any?, Unit?>) : super(
        "task_open_barrer"
    ) {
        this.mode = 0
        this.owner = dataRemoteSource
        this.callback = callback
    }

    constructor(listingRemoteDataSource: ListingRemoteDataSource, callback: ResultCallback) : super(
        "task_listing_tariffs"
    ) {
        this.mode = 1
        this.owner = listingRemoteDataSource
        this.callback = callback
    }

    /**
     * Each branch runs the base handling, re-registers its task key, then clears the owner's
     * stored request.
     */
    override fun onResult(dataResponse: DataResponse) {
        when (mode) {
            0 -> {
                super.onResult(dataResponse)
                (owner as BookingRemoteDataSource).dataHandler.remove(owner, "task_open_barrer")
                (owner as BookingRemoteDataSource).openBarrierRequest = null
            }

            1 -> {
                super.onResult(dataResponse)
                (owner as ListingRemoteDataSource).dataHandler.remove(owner, "task_listing_tariffs")
                (owner as ListingRemoteDataSource).listingTariffsRequest = null
            }
        }
    }

    /**
     * Mode 0 signals success with null; the same callback receives the exception on failure.
     */
    override fun onSuccess(result: Any?) {
        when (mode) {
            0 -> {
                (callback as Function1<Any?, Unit?>).invoke(null)
            }

            // Mode 1 needs an ApiMetaResponse to pass data and metadata; another type throws
            // ClassCastException.
            1 -> {result as ApiMetaResponse<*>
                (callback as ResultCallback).invoke(
                    result.data,
                    result.metadata,
                    null
                )
            }
        }
    }

    /**
     * The ResultCallback gets null data and metadata alongside the error.
     */
    override fun onError(error: Exception) {
        when (mode) {
            0 -> {
                super.onError(error)
                (callback as Function1<Any?, Unit?>).invoke(error)
            }

            1 -> {
                super.onError(error)
                (callback as ResultCallback).invoke(null, null, error)
            }
        }
    }
}
