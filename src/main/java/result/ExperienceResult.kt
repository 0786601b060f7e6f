package result

/**
 * The outcome of an execute as the placements (legacy) path receives it: the experience, or the
 * failure that stopped it.
 */
sealed class ExperienceResult<out T> {
    data class Success<T>(val data: T) : ExperienceResult<T>()

    data class Error(val throwable: Throwable) : ExperienceResult<Nothing>()
}
