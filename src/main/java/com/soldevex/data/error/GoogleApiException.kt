/*
 * Wraps an optional Play services ApiException together with a message resource id, exposing the
 * wrapped message and status code and telling network and timeout failures apart from the rest.
 */
package com.soldevex.data.error

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes

class GoogleApiException(
    private val rawException: ApiException? = null,
    val messageRes: Int,
) : Exception() {
    override val message: String?
        get() = rawException?.message

    /**
     * Falls back to -1 when no ApiException is wrapped, so networkRelatedCode is then false.
     */
    val statusCode: Int
        get() = when {
            rawException != null -> rawException.statusCode
            else -> UNKNOWN_CODE
        }

    fun networkRelatedCode(): Boolean {
        return statusCode == CommonStatusCodes.NETWORK_ERROR || statusCode == CommonStatusCodes.TIMEOUT
    }

    companion object {
        private const val UNKNOWN_CODE = -1
    }

}
