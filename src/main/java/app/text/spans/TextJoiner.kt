package app.text.spans

class TextJoiner {
    lateinit var text: CharSequence
    lateinit var separator: String

    /** Starts an empty text whose parts will be joined with [delimiter]. */
    fun withDelimiter(delimiter: String) {
        separator = delimiter
        text = ""
    }

    fun append(text: CharSequence?) {
        if (text == null || text.isEmpty()) return
        // The separator goes only between non-empty parts, never before the first; text and
        // separator must be set before the first append.
        if (this.text.isNotEmpty()) this.text = this.text.concat(separator)
        this.text = this.text.concat(text)
    }
}
