/*
 * Finds where the line around a position starts and ends. The start scans backward to just after
 * the previous newline, and the end scans forward to the next newline or the end of input.
 */
package app.callbacks

/**
 * Finds the indices of start/end of the line containing a given position.
 */
object LineBounds {
    @JvmStatic
    fun findLineStart(position: Int, input: CharSequence): Int {
        var index = position
        while (index > 0) {
            // For "ab\ncd" at position 4, the scan reaches index 3 because input[2] is '\n', and
            // returns 3.
            if (input[index - 1] == '\n') return index
            index--
        }
        return 0
    }

    @JvmStatic
    fun findLineEnd(position: Int, input: CharSequence): Int {
        var index = position
        while (index < input.length) {
            // The end index points at the newline itself.
            if (input[index] == '\n') return index
            index++
        }
        return input.length
    }

    @JvmField
    val DEFAULT_BUFFER: C1.b_2 =
        C1.b_2(1022)
}
