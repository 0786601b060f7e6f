package referral

import api.consumer.JpApi
import app.account.ResetPasswordConfirmation
import com.soldevex.data.model.Result
import com.soldevex.data.model.toResource
import com.soldevex.networkutil.ApiResult
import com.soldevex.networkutil.RemoteRequestHandler
import request.ResetPasswordRequest
import request.SetPasswordRequest
import retrofit2.HttpException

/**
 * Password requests of the signed-out and signed-in user: asking for a reset link or code, and
 * setting a new password.
 */
class AuthRepository(
    private val api: JpApi,
    private val remoteRequestHandler: RemoteRequestHandler,
) {
    /** Sends a reset link (email) or code (phone) to the account of [username]. */
    suspend fun resetPassword(username: String): ApiResult<ResetPasswordConfirmation> =
        remoteRequestHandler.doJpApiCall("resetPassword") {
            api.resetPassword(ResetPasswordRequest(username)).data
        }

    /** Sets the signed-in user's password; a refused request gives the API's error. */
    suspend fun setPasswordRequest(password: String): Result<Unit> =
        remoteRequestHandler.doJpApiCall("setPassword") {
            val response = api.setPassword(SetPasswordRequest(password))
            if (!response.isSuccessful) throw HttpException(response)
        }.toResource()
}
