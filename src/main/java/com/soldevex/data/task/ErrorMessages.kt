package com.soldevex.data.task

import android.content.Context
import com.soldevex.jp.R
import com.soldevex.networkutil.exceptions.NetworkException
import java.io.IOException

/**
 * The text a car screen shows for a failed request: the API's own message for an API error, the
 * no-internet message for a network failure (as the request layer reports it, a NetworkException), otherwise the generic one.
 */
object ErrorMessages {
    fun getMessage(context: Context, e: Throwable): String {
        val apiMessage = (e as? JpRequest.ApiException)?.apiError?.message
        return when {
            !apiMessage.isNullOrBlank() -> apiMessage
            e is IOException || e is NetworkException -> context.getString(R.string.no_internet_android_auto_message)
            else -> context.getString(R.string.auto_unknown_error_message)
        }
    }
}
