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
import threeds.sdk.ThreeDsSdk
import threeds.sdk.models.ValidateResponse

/**
 * Turns the SDK's callback-based initialise into a suspend call that returns the consumer session
 * id.
 */
class InitialCallCoroutine(private val manager: ThreeDsFlow, private val sessionToken: String) {

    suspend operator fun invoke(): ApiResult<String> {
        return try {
            suspendCancellableCoroutine<ApiResult<String>> { continuation ->
                continuation.invokeOnCancellation {
                    manager.coroutineScope.launch {
                        RefreshInstanceCoroutine(manager).invoke()
                    }
                }
                ThreeDsSdk.instance()
                    .initialise(sessionToken, InitialCallCallback(continuation, manager))
            }
        } catch (e: Exception) {
            AppLogger.e(e)
            ApiResult.ErrorResult(
                exception = ApiException(
                    apiError = ApiError(
                        id = 7002,
                        message = manager.applicationContext.getString(R.string.CANDAIL_MANAGER_FALLBACK_ISSUE),
                        reason = manager.applicationContext.getString(R.string.DEFAULT_ERROR_MESSAGE),
                        reasonCode = null,
                        domain = null,
                        isRefund = null
                    )
                )
            )

        }
    }

    class InitialCallCallback(
        private val continuation: CancellableContinuation<ApiResult<String>>,
        private val manager: ThreeDsFlow
    ) {
        fun onConsumerSessionId(consumerSessionId: String) {
            continuation.resume(ApiResult.SuccessResult(consumerSessionId))
        }

        fun onValidateFailed(validateResponse: ValidateResponse, token: String?) {
            // A non-empty token ends the callback here without logging, resetting or resuming.
            if (!token.isNullOrEmpty()) {
                return
            }
            val cardinalThreeDSInitialCallError =
                CardinalThreeDSInitialCallError("errorDescription: ${validateResponse.errorDescription}, errorNumber: ${validateResponse.errorNumber}")
            logException(cardinalThreeDSInitialCallError)
            // The reset is launched and not awaited, so the caller gets its error result straight
            // away.
            manager.coroutineScope.launch {
                RefreshInstanceCoroutine(manager).invoke()
            }
            // The continuation may already be cancelled, and resuming a second time would throw.
            if (continuation.isActive) {
                continuation.resume(
                    ApiResult.ErrorResult(
                        exception = ApiException(
                            apiError = ApiError(
                                id = 7002,
                                message = manager.applicationContext.getString(R.string.CANDAIL_MANAGER_FALLBACK_ISSUE),
                                reason = validateResponse.errorDescription,
                                reasonCode = null,
                                domain = null,
                                isRefund = null
                            )
                        )
                    )
                )

            }

        }
    }
}
