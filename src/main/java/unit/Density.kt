package unit

/** The screen density as the app's bars read it: only the user's font scale. */
class Density(private val scale: Float) {
    fun fontScale(): Float = scale
}
