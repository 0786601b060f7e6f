package featureflags

import android.content.Context
import androidx.annotation.StringRes
import com.soldevex.networkutil.exceptions.ApiException
import api.errors.ApiError

// String resource ids
private const val ERROR_UNKNOWN_RES = 2132083540
private const val ERROR_MESSAGE_WITH_CODE_RES = 2132083546

/**
 * Code 1000 or a blank message gives the formatted message with code and request id (empty if
 * none); otherwise the message is trimmed.
 */
fun buildErrorMessage(apiError: ApiError, context: Context, message: String?): String =
    if (apiError.code == 1000 || message.isNullOrBlank()) {
        context.getString(
            ERROR_MESSAGE_WITH_CODE_RES,
            message ?: context.getString(ERROR_UNKNOWN_RES),
            apiError.code.toString(),
            apiError.requestId ?: ""
        ).trim()
    } else {
        message.trim()
    }

fun ApiException.getErrorMessage(context: Context): String =
    apiError.let { buildErrorMessage(it, context, it.message) }

/**
 * The string resource replaces the API message.
 */
fun ApiException.getErrorMessageForResource(context: Context, @StringRes resource: Int): String =
    apiError.let { buildErrorMessage(it, context, context.getString(resource)) }

/**
 * Null for any throwable that is not an ApiException.
 */
fun Throwable.getErrorMessageOrNull(context: Context): String? =
    (this as? ApiException)?.apiError?.let { buildErrorMessage(it, context, it.message) }

/**
 * The functions of this file under the name callers use for them (the Java form,
 * `ApiErrorMessages.buildErrorMessage(...)`).
 */
object ApiErrorMessages {
    fun buildErrorMessage(supportError: ApiError, context: Context, fallbackErrorMessage: String?): String =
        featureflags.buildErrorMessage(supportError, context, fallbackErrorMessage)

    fun getErrorMessage(error: ApiException, context: Context): String = error.getErrorMessage(context)

    fun getErrorMessageForResource(error: ApiException, context: Context, @StringRes resource: Int): String =
        error.getErrorMessageForResource(context, resource)
}
