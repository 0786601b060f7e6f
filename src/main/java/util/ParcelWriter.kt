package util

/** String helpers of the minified build's shared utility class (only what the event rows use). */
object ParcelWriter {
    /** [first] and [second] as one text, [separator] between them. */
    fun join(first: Any?, separator: String, second: CharSequence): String = "$first$separator$second"
}
