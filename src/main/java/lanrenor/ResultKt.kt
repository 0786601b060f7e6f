/*
 * Unwraps a Result: returns the success value or rethrows the failure's cause.
 */
package lanrenor

fun <T> Result<T>.getOrThrow(): T {
    return when (this) {
        is Result.Success -> value
        is Result.Failure -> throw this.cause
    }
}
