/*
 * Bridges the two-argument profile callback to a coroutine. A non-null user resumes the
 * continuation with a success result; otherwise it resumes with an error result.
 */
package app.usermanagement.remote

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import com.soldevex.networkutil.ApiResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class ProfileResultCallback(private val continuation: CancellableContinuation<ApiResult<User>>) :
    Function2<User?, Throwable?, Unit> {
    override fun invoke(user: User?, error: Throwable?) {
        user?.also {
            continuation.resume(ApiResult.SuccessResult(it))
        } ?: run {
            // Precondition: when user is null, error must be non-null, because error!! throws
            // instead of resuming.
            continuation.resume(ApiResult.ErrorResult(error!!))
        }
    }
}
