package app.providers2

import telmero.firstCache

/** Bundles several no-argument factories; [selector] picks the one [invoke] runs. */
class UtilityServiceProvider(val selector: Int) : Function0<Any?> {
    /**
     * Unlisted selectors, including negatives, fall through to the else branch rather than
     * throwing.
     */
    override fun invoke(): Any? = when (selector) {
        else -> {
            // Read only so that the holder class gets initialised.
            firstCache
            null
        }
    }
}
