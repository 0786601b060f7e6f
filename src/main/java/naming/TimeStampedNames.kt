package naming

/**
 * Keys for event listeners: a view name with the time of registration appended, so that several
 * listeners of one view keep their own keys while still being found by the plain view name.
 */
object TimeStampedNames {
    private const val SEPARATOR = "#"

    fun timeStamp(viewName: String): String = viewName + SEPARATOR + System.nanoTime()

    /** The view name that [key] was made from; a key without a time stamp is a view name itself. */
    fun viewNameOf(key: String): String = key.substringBeforeLast(SEPARATOR)
}
