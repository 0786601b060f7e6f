package com.soldevex.data.model

/**
 * Loading and Error extend Result<Nothing>, so covariance lets them stand for any Result<T>.
 */
sealed class Result<out T>
{
    object Loading : Result<Nothing>()

    data class Success<out T>(val value: T) : Result<T>()

    data class Error(val error: Throwable?) : Result<Nothing>()

    /** Runs [block] with the value of a Success; Loading and Error pass by. Returns this result. */
    fun success(block: (T) -> Unit): Result<T> {
        if (this is Success) block(value)
        return this
    }

    override fun toString(): String
    {
        return when (this)
        {
            is Success -> "Success[data=${value}]"
            is Error   -> "Error[exception=${error}]"
            is Loading -> "Loading"
        }
    }
}

/** The value of a Success; null for Loading and Error. */
fun <T> Result<T>.getValue(): T? = (this as? Result.Success)?.value
