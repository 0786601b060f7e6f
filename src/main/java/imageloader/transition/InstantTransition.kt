/*
 * Hands the request's drawable straight to the target with no animation. It is the default factory
 * and the fallback that CrossfadeFactory picks for errors and memory-cache hits.
 */
package imageloader.transition

import imageloader.result.ErrorResult
import imageloader.result.Request
import imageloader.result.SuccessResult

/**
 * A [Transition] that transitions instantly from one [Drawable] to the next.
 */
class InstantTransition(val target: TransitionTarget, val request: Request) :
    Transition {
    override fun transition() = when (request) {
        is SuccessResult -> target.onSuccess(request.drawable)
        is ErrorResult -> target.onError(request.drawable)
    }

    class Factory : Transition.Factory {
        override fun create(target: TransitionTarget, request: Request): Transition {
            return InstantTransition(target, request)
        }

        /**
         * Any two Factory instances are equal, which agrees with the class-based hashCode.
         */
        override fun equals(other: Any?) = other is Factory

        override fun hashCode() = this::class.java.hashCode()
    }
}
