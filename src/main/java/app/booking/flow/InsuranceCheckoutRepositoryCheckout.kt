package app.booking.flow

import com.soldevex.data.model.Result
import com.soldevex.data.model.toResource
import data.model.response.InsuranceSubmissionResponse
import request.InsuranceSubmissionRequest

/**
 * Submits the insurance checkout [details]. The result's value carries the 3-D Secure challenge
 * data when the payment needs one; a success without a value needs no challenge. The request
 * holds no field for [isStripe] or [useSavedCard]: the payment method chosen is already in it.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun InsuranceCheckoutRepository.checkout(
    details: InsuranceSubmissionRequest,
    isStripe: Boolean,
    useSavedCard: Boolean,
): Result<InsuranceSubmissionResponse?> =
    insuranceRemoteDataSource.remoteRequestHandler.doJpApiCall("task_insurance_checkout") {
        insuranceRemoteDataSource.jpApi.submitInsuranceCheckout(details).data
    }.toResource()
