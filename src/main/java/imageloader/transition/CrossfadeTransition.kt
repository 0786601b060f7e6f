package imageloader.transition

import imageloader.cache.CachePolicy
import imageloader.drawable.TransitionResult
import imageloader.result.ErrorResult
import imageloader.result.Request
import imageloader.result.SuccessResult

/**
 * A [Transition] that crossfade transitions from the previous drawable to the new drawable.
 *
 * @param durationMillis The duration of the crossfade in milliseconds. Must be > 0.
 */
class CrossfadeTransition(
    val target: TransitionTarget,
    val request: Request,
    val durationMillis: Int
) : Transition {

    init {
        // Rejects zero or negative durations when constructed, so a crossfade always has a
        // positive length.
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        // The last flag is always true for an error result; for a success it is the negation of
        // isPlaceholderCached.
        val result = TransitionResult(
            target.drawable,
            request.drawable,
            request.source.scale,
            durationMillis,
            request !is SuccessResult || !request.isPlaceholderCached
        )

        when (request) {
            is SuccessResult -> target.onSuccess(result)
            is ErrorResult -> target.onError(result)
        }
    }

    /**
     * A [Transition.Factory] that creates [CrossfadeTransition]s.
     *
     * @param durationMillis The duration of the crossfade in milliseconds. Must be > 0.
     */
    class CrossfadeFactory(val durationMillis: Int = 100) : Transition.Factory {

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: TransitionTarget, request: Request): Transition{
            return when {
                // Only successes can crossfade; errors always switch instantly.
                request !is SuccessResult -> InstantTransition(target, request)
                // Do not animate if the request was fulfilled by the memory cache.
                request.cachePolicy == CachePolicy.MEMORY_CACHE -> InstantTransition(target, request)
                else -> CrossfadeTransition(target, request, durationMillis)
            }
        }

        /**
         * Factories with the same duration are interchangeable, so equality compares only
         * durationMillis.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CrossfadeFactory) return false
            if (durationMillis != other.durationMillis) return false
            return true
        }

        override fun hashCode(): Int {
            var result = durationMillis
            // false.hashCode() is a fixed constant, so equal durations always give equal hashes,
            // matching equals.
            result = 31 * result + false.hashCode()
            return result
        }
    }
}
