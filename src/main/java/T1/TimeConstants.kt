package T1

/**
 * Reads the two ends of a text selection packed into one long, the first end in the high half and
 * the second in the low half (the layout TextHelpers.toExtractedText receives).
 */
object TimeConstants {
    @JvmStatic
    fun start(packed: Long): Int = (packed shr 32).toInt()

    @JvmStatic
    fun end(packed: Long): Int = (packed and 0xFFFFFFFFL).toInt()
}
