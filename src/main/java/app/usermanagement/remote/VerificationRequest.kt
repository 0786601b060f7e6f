/*
 * Serves two requests with one listener class. Each constructor fixes kind, owner and callback:
 * phone verification (kind 0) with an ActionDispatcher, or the summary check (kind 1) with a
 * ResultCallback. Every override branches on kind and casts owner and callback back to the types
 * that constructor stored, so that pairing must hold. On result it removes its key from the
 * owner's dataHandler, and the summary form also clears lastExtensionResponse.
 */
package app.usermanagement.remote

import app.checkout.ActionDispatcher
import app.checkout6.CheckoutRemoteDataSource
import callbacks.ResultCallback
import app.places3.DataResponse
import com.soldevex.base.request.SimpleDataRequest
import data.model.response.ApiMetaResponse
import data.model.response.ApiResponse

class VerificationRequest : SimpleDataRequest<kotlin.Any?> {

    constructor(
        dataSource: PhoneNumberRemoteDataSource,
        actionDispatcher: ActionDispatcher
    ) : super("task_verify_phone_number") {
        kind = 0
        owner = dataSource
        callback = actionDispatcher
    }

        constructor(
        dataSource: CheckoutRemoteDataSource,
        callback: ResultCallback
    ) : super("task_summary_check") {
        kind = 1
        owner = dataSource
        this.callback = callback
    }

    // 0: phone number verification, otherwise: summary check
    private val kind: Int
    /**
     * Stored as Any so one field fits both data source types; it is read only through the casts
     * below.
     */
    private val owner: kotlin.Any
    private val callback: kotlin.Any
    override fun onResult(dataResponse: DataResponse) {
        when(kind) {
            0 -> {
                super.onResult(dataResponse)
                val dataSource = owner as PhoneNumberRemoteDataSource
                dataSource.dataHandler.remove(dataSource, "task_verify_phone_number")
            }
            else -> {
                super.onResult(dataResponse)
                val dataSource = owner as CheckoutRemoteDataSource
                dataSource.dataHandler.remove(dataSource, "task_summary_check")
                dataSource.lastExtensionResponse = null
            }

        }
    }

    override fun onSuccess(response: kotlin.Any?) {
        when(kind) {
            0 -> {
                // Kind 0 casts only to check the response's class, and the ActionDispatcher gets
                // null to signal success.
                @Suppress("UNCHECKED_CAST")
                response as ApiResponse<Unit>

                (callback as ActionDispatcher)(null)
            }
            else -> {
                // The data and metadata go to the ResultCallback with a null error; on failure,
                // both are null and the exception is passed instead.
                response as ApiMetaResponse<*>

                (callback as ResultCallback)(
                    response.data,
                    response.metadata,
                    null
                )
            }

        }
    }

    override fun onError(exception: Exception) {
        when(kind) {
            0 -> {
                super.onError(exception)
                (callback as ActionDispatcher)(exception)
            }
            else -> {
                super.onError(exception)
                (callback as ResultCallback)(null, null, exception)
            }

        }
    }
}
