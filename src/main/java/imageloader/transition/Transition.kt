package imageloader.transition

import imageloader.result.Request

/**
 * A transition applied to an [Request].
 */
fun interface Transition {

    /**
     * Starts the transition.
     */
    fun transition()

    /** Creates a [Transition] for a given request. */
    fun interface Factory {

        /**
         * Creates the [Transition] for a given [request].
         *
         * @param target The target of the request.
         * @param request The request.
         */
        fun create(target: TransitionTarget, request: Request): Transition

        companion object {
            /**
             * Shared default. All InstantTransition.Factory instances compare equal, so this one
             * can stand in for any of them.
             */
            val DEFAULT: InstantTransition.Factory = InstantTransition.Factory()
        }
    }
}
