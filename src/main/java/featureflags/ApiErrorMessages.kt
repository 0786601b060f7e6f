package featureflags

import android.content.Context
import androidx.annotation.StringRes
import com.soldevex.networkutil.exceptions.ApiException
import api.errors.ApiError
import com.soldevex.jp.R

// String resource ids
private const val ERROR_UNKNOWN_RES = R.string.error_unknown
private const val ERROR_MESSAGE_WITH_CODE_RES = R.string.error_message_with_code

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
 * The same messages as the functions above, for callers that name them through ApiErrorMessages.
 */
object ApiErrorMessages {

    fun buildErrorMessage(supportError: ApiError, context: Context, fallbackErrorMessage: String?): String =
        featureflags.buildErrorMessage(supportError, context, fallbackErrorMessage)

    /**
     * The API's message for an ApiException; any other throwable gives the fallback string (the
     * unknown-error text unless the caller names one).
     */
    fun getErrorMessage(throwable: Throwable, context: Context, @StringRes fallback: Int = ERROR_UNKNOWN_RES): String =
        throwable.getErrorMessageOrNull(context) ?: context.getString(fallback)

    /**
     * The resource's text in the API error format for an ApiException; any other throwable gives
     * the resource's text alone.
     */
    fun getErrorMessageForResource(throwable: Throwable, context: Context, @StringRes resource: Int): String =
        (throwable as? ApiException)?.getErrorMessageForResource(context, resource) ?: context.getString(resource)
}
