package com.soldevex.data.model

/**
 * The outcome of a data load as the view models hold it: a value, a failure (its error may be
 * unknown), or still loading.
 */
sealed class DataResult<out T> {
    open class Success<out T>(val value: T) : DataResult<T>()

    /** A success as the drive-up search screen names it. */
    class SuccessResult<out T>(value: T) : Success<T>(value)

    class Failure(val error: Throwable?) : DataResult<Nothing>()

    object LoadingResult : DataResult<Nothing>()
}
