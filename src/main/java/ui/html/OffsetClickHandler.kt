/*
 * Handles a tap offset by passing the URL of the first UrlAnnotation covering it to onClick; taps
 * outside links do nothing.
 */
package ui.html

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.UrlAnnotation

@OptIn(androidx.compose.ui.text.ExperimentalTextApi::class)
class OffsetClickHandler(val text: AnnotatedString, val onClick: ((String) -> Unit)) : Function1<Int, Unit> {
    override operator fun invoke(offset: Int) {
        text.getUrlAnnotations(offset, offset)
            .firstOrNull()?.let { range -> onClick((range.item as UrlAnnotation).url) }
    }
}
