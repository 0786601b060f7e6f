/*
 * Limits typed or pasted input to digits and an optional separator, and stops a separator from
 * landing right after another one.
 */
package app.text.spans

import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned

class NumericInputFilter : InputFilter {
    var separator: Char = '\u0000'

    constructor()

    /** Digits and separator pass. */
    constructor(separator: Char) {
        this.separator = separator
    }

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence {
        var sourceCopy = SpannableStringBuilder(source)
        (end - 1 downTo start).forEach {
            val char = source[it]
            if (!char.isDigit() && char != separator) {
                sourceCopy = sourceCopy.delete(it, it + 1)
            }
        }

        // Inserting ",5" right after "12," yields "5".
        if (sourceCopy.isNotEmpty() && dest.isNotEmpty() && dend > 0 &&
            dest[dend - 1] == separator && sourceCopy[0] == separator) {
            sourceCopy = sourceCopy.delete(0, 1)
        }
        return sourceCopy
    }
}
