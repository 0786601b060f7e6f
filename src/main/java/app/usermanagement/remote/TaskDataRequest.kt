/*
 * One data request class serves two owners, and the constructor picks which: a checkout data
 * source with an ActionCallback, or a user data source with an AuthCallback. The variant field
 * records that choice, and every callback branches on it to cast owner and callback back to their
 * real types. On a result it unregisters its task key from the owner's handler and clears the
 * owner's pending field. Success and error then go to the matching callback, and the auth callback
 * gets only the error or null.
 */
package app.usermanagement.remote

import app.checkout3.ActionCallback
import app.checkout6.CheckoutRemoteDataSource
import auth.AuthCallback
import app.places3.DataResponse
import com.soldevex.base.request.SimpleDataRequest
import data.model.response.ApiResponse

class TaskDataRequest : SimpleDataRequest<Any?> {
    val owner: Any
    val callback: Function<*>
    /**
     * Set to 0 by the user patch constructor and 1 by the checkout one; every branch treats any
     * value other than 0 as checkout.
     */
    val variant: Int

    constructor(owner: CheckoutRemoteDataSource, callback: ActionCallback) : super("task_checkout_end_start_stop") {
        this@TaskDataRequest.owner = owner
        this@TaskDataRequest.callback = callback
        variant = 1
    }

    constructor(owner: UserRemoteDataSource, callback: AuthCallback) : super("task_patch_user") {
        this@TaskDataRequest.variant = 0
        this@TaskDataRequest.owner = owner
        this@TaskDataRequest.callback = callback
    }

    override fun onResult(dataResponse: DataResponse) {
        super.onResult(dataResponse)
        when (variant) {
            0 -> {
                val owner = this.owner as UserRemoteDataSource
                owner.dataHandler.remove(this.owner, "task_patch_user")
                owner.patchUserRequest = null
            }

            else -> {
                val owner = this.owner as CheckoutRemoteDataSource
                owner.dataHandler.remove(this.owner, "task_checkout_end_start_stop")
                owner.lastBookingResponse = null
            }
        }
    }

    override fun onSuccess(result: Any?) {
        when (variant) {
            0 -> (callback as AuthCallback).invoke(null)
            else -> (callback as ActionCallback).invoke(
                (result as ApiResponse<Any>).data,
                null
            )
        }
    }

    override fun onError(error: Exception) {
        super.onError(error)
        when (variant) {
            0 -> (callback as AuthCallback).invoke(error)
            else -> (callback as ActionCallback).invoke(null, error)
        }
    }
}
