/*
 * Posts referral-link and order requests to the consumer API under version "v1". Results come back
 * wrapped in ApiResult, so callers receive failures as values instead of exceptions.
 */
package app.data.remote

import api.consumer.ConsumerApi
import app.telvato.TelvaToRequest
import app.telvato.Order
import app.telvato.ReferralRequestInfo
import app.telvato.RequestWithVariantType
import com.soldevex.networkutil.ApiResult
import com.soldevex.networkutil.exceptions.NetworkException
import java.io.IOException
import telvato.TelvaToResponse

class ReferralRemoteDataSource(private val telvaToApi: ConsumerApi) {

    suspend fun getReferralUrl(referralRequestInfo: ReferralRequestInfo, variantType: RequestWithVariantType): ApiResult<TelvaToResponse> {
        return try {
            val request = TelvaToRequest(referralRequestInfo, variantType)
            val response = telvaToApi.postReferrer("v1", request)
            ApiResult.SuccessResult(response)
        } catch (e: Exception) {
            // An IOException, such as a dropped connection, is replaced by a NetworkException, and
            // any other exception is wrapped unchanged.
            if (e is IOException) ApiResult.ErrorResult(NetworkException())
                else ApiResult.ErrorResult(e);
        }
    }

    suspend fun recordOrder(referralRequestInfo: ReferralRequestInfo, order: Order, variantType: RequestWithVariantType): ApiResult<Boolean> {
        return try {
            val request = TelvaToRequest(referralRequestInfo, variantType, order)
            // The response is discarded: finishing this call without an exception is what counts
            // as success.
            telvaToApi.postOrder("v1", request)
            ApiResult.SuccessResult(true)
        } catch (e: Exception) {
            if (e is IOException) ApiResult.ErrorResult(NetworkException())
            else ApiResult.ErrorResult(e);
        }
    }
}
