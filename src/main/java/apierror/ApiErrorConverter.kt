package apierror

import api.errors.ApiError
import api.errors.ApiErrorAuth
import api.errors.ApiErrorV4
import api.errors.ApiErrorV5
import api.errors.ApiErrorValidations

/**
 * Turns each error body format the API sends into one ApiError; a missing body gives null, so the
 * caller can try the next format.
 */
object ApiErrorConverter {

    /** The error under a data key: its title, or else its message, becomes the message; no code means 1000. */
    fun convert(data: ApiErrorV4?): ApiError? =
        data?.let { ApiError(it.code ?: 1000, null, it.title ?: it.message, it.identifier, null, null) }

    /**
     * Validation errors: each field keeps its first message; the field messages joined by spaces
     * replace the top-level message unless they are all blank.
     */
    fun convert(body: ApiErrorValidations?): ApiError? {
        body ?: return null
        val validations = body.meta
        val meta = validations?.mapValues { it.value.firstOrNull()?.message.orEmpty() }
        var message = body.message
        if (!validations.isNullOrEmpty()) {
            val joined = validations.values.flatten().joinToString("") { it.message + " " }.trim()
            if (joined.isNotEmpty()) message = joined
        }
        return ApiError(body.error, null, message, null, meta, null)
    }

    /** A numeric error with a message and per-field messages. */
    fun convert(body: ApiErrorV5?): ApiError? =
        body?.let { ApiError(it.error, null, it.message, null, it.meta?.mapValues { entry -> entry.value.orEmpty() }, null) }

    /** The sign-in error format carries no numeric code, so 1000 is used. */
    fun convert(body: ApiErrorAuth?): ApiError? =
        body?.let { ApiError(1000, it.errorDescription, it.message ?: it.error, null, null, null) }
}
