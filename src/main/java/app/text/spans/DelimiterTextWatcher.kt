/*
 * Inserts a delimiter character into edited text at fixed indices. The indices are either given
 * directly or worked out from a group size and count. Android calls beforeTextChanged,
 * onTextChanged and afterTextChanged in that order for each edit. The flag they share marks edits
 * that removed characters, so delimiters are only added while the text grows.
 */
package app.text.spans

import android.text.Editable
import android.text.TextWatcher

class DelimiterTextWatcher : TextWatcher {
    private val groupCount: Int
    private val groupSize: Int
    private val positions: Array<Int>?
    private val delimiter: Char
    /**
     * Set by onTextChanged when an edit removed or replaced characters, and cleared again before
     * the next edit.
     */
    private var inserting = false

    constructor(delimiter: Char, groupCount: Int, groupSize: Int) {
        this.groupCount = groupCount
        this.groupSize = groupSize
        positions = null
        this.delimiter = delimiter
    }

    /**
     * The delimiter is always a space here, and each position is an index in the text that already
     * counts earlier delimiters.
     */
    constructor(positions: Array<Int>?) {
        groupCount = -1
        groupSize = -1
        this.positions = positions
        delimiter = ' '
    }

    override fun afterTextChanged(s: Editable) {
        val length = s.length
        val endsWithDelimiter = length > 0 && s[length - 1] == delimiter
        // After a removal, a delimiter left at the end goes too: deleting "5" from "1234 5" leaves
        // "1234 ", which becomes "1234".
        if (inserting && endsWithDelimiter) {
            s.delete(length - 1, length)
            return
        }

        // Each change below returns at once, because editing the Editable calls this watcher
        // again, and that call handles the next index.
        if (positions != null) {
            positions.forEach {
                if (!inserting && it == s.length) {
                    s.append(delimiter)
                    return
                }
                if (!inserting && s.length > it && s[it] != delimiter) {
                    s.insert(it, delimiter.toString())
                    return
                }
            }
        } else {
            (0..<groupCount).forEach { index ->
                // Each group is followed by one delimiter, so earlier delimiters shift the position.
                val position = index + groupSize * (index + 1)
                // With groupSize 4 the positions are 4, 9 and 14, so typing "1234" appends a
                // delimiter and gives "1234 ".
                if (!inserting && s.length == position) {
                    s.append(delimiter)
                    return
                }
                // A longer text, for example a pasted one, gets a delimiter inserted at the
                // position if one is missing there.
                if (!inserting && s.length > position && s[position] != delimiter) {
                    s.insert(position, delimiter.toString())
                    return
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        inserting = false
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (before > 0) inserting = true
    }
}
