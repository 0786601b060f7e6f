/*
 * Adapts a three-state Result (Success, Loading, Error) for callers by transforming success
 * payloads, converting ApiResult into Result, pulling out values with fallbacks, and pushing
 * successes into LiveData. Several helpers come as both a single-value and a Flow form, and the
 * Flow form applies the same rule to each emission through map. Only Success carries a payload.
 */
package com.soldevex.data.model

import advertising.logInfo
import androidx.lifecycle.MutableLiveData
import com.soldevex.networkutil.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Non-success states are returned unchanged, so reduceFunction runs only for Success.
 */
fun <T, R> Result<T>.mapSuccess(reduceFunction : (T) -> R) : Result<R> {
    return when (this) {
        is Result.Success -> Result.Success(reduceFunction(value))
        is Result.Loading -> this
        is Result.Error -> this
    }
}

fun <T, R> Flow<Result<T>>.mapSuccess(reduceFunction: (T) -> R): Flow<Result<R>> {
    return map { result ->
        when (result) {
            is Result.Success -> Result.Success(reduceFunction(result.value))
            is Result.Loading -> result
            is Result.Error -> result
        }
    }
}

/**
 * The two ApiResult cases map one-to-one, so this conversion never produces Loading.
 */
fun <T> ApiResult<T>.toResource(): Result<T> {
    return when (this) {
        is ApiResult.SuccessResult -> Result.Success(this.value)
        is ApiResult.ErrorResult -> Result.Error(this.error)
    }
}

val Result<*>.succeeded: Boolean get() {
    // A Success that holds null does not count as succeeded.
    return this is Result.Success && value != null
}

val <T> Result<T>.value: T? get() {
    return (this as? Result.Success<T>)?.value
}

fun <T> Result<T>.successOr(defaultValue: T): T {
    // The elvis also replaces a Success that holds null, so Success(null).successOr(0) gives 0.
    return (this as? Result.Success<T>)?.value ?: defaultValue
}

fun <T> Flow<Result<T>>.successOrNull(): Flow<T?> {
    return map { result ->
        when (result) {
            is Result.Success -> result.value
            is Result.Error -> null
            is Result.Loading -> null
        }
    }
}

fun <T> Flow<Result<T>>.successOrDefault(defaultValue: T): Flow<T> {
    return map { result ->
        when (result) {
            is Result.Success -> result.value
            is Result.Error -> defaultValue
            is Result.Loading -> defaultValue
        }
    }
}

fun <T> Result<T>.updateOnSuccess(liveData: MutableLiveData<T>) {
    (this as? Result.Success<T>)?.let {
        // LiveData.value must be set on the main thread, while Loading and Error leave liveData
        // untouched.
        liveData.value = it.value
    }
}

fun <T> Flow<Result<T>>.logStates(): Flow<Result<T>> {
    return map { result ->
        when (result) {
            is Result.Success<T> -> {
                logInfo("FlowTest", "logState : success")
            }
            is Result.Loading -> {
                logInfo("FlowTest", "logState : loading")
            }
            is Result.Error -> {
                logInfo("FlowTest", "logState : error")
                // If error or its message is null, this logs the text "null".
                logInfo("FlowTest", result.error?.message.toString())
            }
        }
        // The result is passed on unchanged, so logging does not alter the stream.
        result
    }
}
