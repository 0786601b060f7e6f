package util

/** String helpers of the minified build's shared utility class (only what the event rows use). */
object ParcelWriter {
    /**
     * The event row's date text [second] ("Sat, 05 Mar, 19:30 - 22:00"): its times were already printed in [first],
     * their zone, which the text does not show; [separator] is left out with it.
     */
    fun join(first: Any?, separator: String, second: CharSequence): String = second.toString()
}
