/*
 * Runs the insurance address lookup and the form submission through the remote request handler,
 * each under its own task key, so their continuation calls come back as ApiResult values.
 */
package app.bookings

import api.consumer.JpApi
import com.soldevex.networkutil.ApiResult
import com.soldevex.networkutil.RemoteRequestHandler
import payment.Address
import request.InsuranceFormRequest

class InsuranceRemoteDependencies(
    val jpApi: JpApi,
    val remoteRequestHandler: RemoteRequestHandler,
) {
    suspend fun getUserAddress(): ApiResult<Address> =
        remoteRequestHandler.doJpApiCall("task_get_insurance_address") { insuranceUserAddressContinuation() }

    /**
     * The result is Unit on success, because the cover submission's response is discarded.
     */
    suspend fun submitInsuranceForm(form: InsuranceFormRequest, bookingId: Int): ApiResult<Unit> =
        remoteRequestHandler.doJpApiCall("task_submit_insurance_form") { submitInsuranceFormContinuation(form, bookingId) }
}
