/*
 * Turns the callback-based Cardinal SDK initialization into a suspend call that returns either the
 * consumer session id or an error result. invoke suspends on a cancellable continuation and passes
 * it to an InitialCallCallback registered with Cardinal init, then waits for that callback to
 * resume it. If validation fails without a token, or if the caller is cancelled, a
 * RefreshInstanceCoroutine is launched in the manager's coroutine scope to reset SDK state. Any
 * Exception escaping the suspension is logged and mapped to an error result with code 7002 and
 * localized strings.
 */
package app.threeds

import com.soldevex.jp.R

import advertising.logException
import api.errors.ApiError
import com.soldevex.feature.usermanagement.manager.CardinalThreeDSInitialCallError
import com.soldevex.networkutil.ApiResult
import com.soldevex.networkutil.exceptions.ApiException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import logging.AppLogger
import com.cardinalcommerce.cardinalmobilesdk.Cardinal
import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse
import com.cardinalcommerce.cardinalmobilesdk.services.CardinalInitService

class InitialCallCoroutine(private val manager: ThreeDsFlow, private val sessionToken: String) {

    suspend operator fun invoke(): ApiResult<String> {
        return try {
            suspendCancellableCoroutine<ApiResult<String>> { continuation ->
                continuation.invokeOnCancellation {
                    manager.coroutineScope.launch {
                        RefreshInstanceCoroutine(manager).invoke()
                    }
                }
                Cardinal.getInstance()
                    .init(sessionToken, InitialCallCallback(continuation, manager))
            }
        } catch (e: Exception) {
            AppLogger.e(e)
            // The title here comes from a generic string resource, whereas the validation-failure
            // path uses the SDK's error description.
            ApiResult.ErrorResult(
                error = ApiException(
                    apiError = ApiError(
                        code = 7002,
                        message = manager.applicationContext.getString(R.string.CANDAIL_MANAGER_FALLBACK_ISSUE),
                        title = manager.applicationContext.getString(R.string.DEFAULT_ERROR_MESSAGE),
                        identifier = null,
                        meta = null,
                        requestId = null
                    )
                )
            )

        }
    }

    /**
     * Receives the SDK's init callbacks and completes the waiting continuation from them.
     */
    class InitialCallCallback(
        private val continuation: CancellableContinuation<ApiResult<String>>,
        private val manager: ThreeDsFlow
    ) : CardinalInitService {
        override fun onSetupCompleted(consumerSessionId: String) {
            // On success, the SDK's consumer session id becomes the result value.
            continuation.resume(ApiResult.SuccessResult(consumerSessionId))
        }

        override fun onValidated(validateResponse: ValidateResponse, token: String?) {
            // A non-empty token is treated as success and ignored here, so only a null or empty
            // token counts as a failure.
            if (!token.isNullOrEmpty()) {
                return
            }
            val cardinalThreeDSInitialCallError =
                CardinalThreeDSInitialCallError("errorDescription: ${validateResponse.errorDescription}, errorNumber: ${validateResponse.errorNumber}")
            logException(cardinalThreeDSInitialCallError)
            // The reset is launched regardless of whether the continuation is still waiting, so
            // state is cleared even when no result can be delivered.
            manager.coroutineScope.launch {
                RefreshInstanceCoroutine(manager).invoke()
            }
            // This guards against resuming a continuation that was already cancelled or completed,
            // for example by an earlier onSetupCompleted.
            if (continuation.isActive) {
                continuation.resume(
                    ApiResult.ErrorResult(
                        error = ApiException(
                            apiError = ApiError(
                                code = 7002,
                                message = manager.applicationContext.getString(R.string.CANDAIL_MANAGER_FALLBACK_ISSUE),
                                title = validateResponse.errorDescription,
                                identifier = null,
                                meta = null,
                                requestId = null
                            )
                        )
                    )
                )

            }

        }
    }
}
