package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import java.util.Locale

/**
 * Keys that match nothing still yield a span, but an empty one.
 */
fun String.highlight(textToStyle: Map<String, SpanStyle>): AnnotatedString {
    val anonStyle = textToStyle.map { (text, style) ->
        val word = this.lowercase(Locale.ROOT)
        val input = text.lowercase(Locale.ROOT)
        // Matching ignores case, and only the first occurrence of each key is styled.
        val start = word.indexOf(input)
        val end = start + text.length
        // A word that is missing or runs past the text gets an empty range
        val found = start != -1 && end <= length
        AnnotatedString.Range(
            style,
            if (found) start else 0,
            if (found) end else 0,
        )
    }

    return AnnotatedString(this, spanStyles = anonStyle)
}
