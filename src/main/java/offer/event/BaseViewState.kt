package offer.event

/**
 * What an offers screen shows: nothing yet, or the loaded [data].
 */
sealed class BaseViewState<out T> {
    object Empty : BaseViewState<Nothing>()

    data class Success<T>(val data: T) : BaseViewState<T>()
}
