/*
 * Success holds a value and Failure a Throwable; covariance lets Failure fit any Result.
 */
package lanrenor

sealed class Result<out T> {
    data class Success<T>(val value: T) : Result<T>()
    data class Failure(val cause: Throwable) : Result<Nothing>() {
        init {
            cause.message
        }
    }
}
