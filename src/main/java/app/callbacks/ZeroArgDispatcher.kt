package app.callbacks

import app.searchparking.ui3.PlaceDetailFragment

/**
 * Dispatches a zero-argument call to the target by kind.
 */
class ZeroArgDispatcher(
    val kind: Int,
    val target: Any?,
) : Function0<Any?> {

    /**
     * The kind picks the branch and the type the target must have. A target of the wrong type
     * throws ClassCastException. Action branches return Unit; the others return the value they
     * compute.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            else -> {
                val fragment = target as PlaceDetailFragment
                val locationManager = fragment.locationManager
                locationManager.requestPermissions(fragment.requireActivity(), null)
                Unit
            }
        }
    }
}
