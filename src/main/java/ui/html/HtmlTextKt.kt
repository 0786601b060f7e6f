/*
 * Renders an HTML string as Compose text. Html.fromHtml parses it into a Spanned, and each
 * non-bullet span becomes a SpanStyle range; link spans also add a UrlAnnotation range. The ranges
 * are attached to the plain text as an AnnotatedString. An optional TextTransform first rewrites
 * the text under each span. With onLinkClick the result is a ClickableText whose
 * OffsetClickHandler resolves the tapped link, otherwise plain Text, both sharing one TextStyle.
 */
package ui.html

import android.text.Html
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.callbacks.ClickableText
import app.compose.lambdas.Text
import textunit.TextUnitPacking
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import fontscale.FontScaling
import graphics.ColorFactory
import java.util.Locale

/**
 * The Long parameters color, fontSize, lineHeight and letterSpacing go straight into TextStyle,
 * and fontSize is also the base for relative sizes.
 */
@Composable
fun asHtml(
    text: String,
    color: Long,
    fontSize: Long,
    lineHeight: Long,
    maxLines: Int,
    letterSpacing: Long,
    modifier: Modifier?,
    fontFamily: FontFamily?,
    fontWeight: FontWeight?,
    textAlign: TextAlign?,
    baselineShift: BaselineShift?,
    fontStyle: FontStyle?,
    textDecoration: TextDecoration?,
    onLinkClick: LinkClickListener?,
    flags: Int = Html.FROM_HTML_MODE_COMPACT,
    linkStyle: SpanStyle?,
    textTransform: TextTransform?,
) {
    val builder = StringBuilder(16)
    val openStyles = ArrayList<Any>()
    // Collects style and link ranges in span order, each keeping the span's start and end offsets
    // in spanned.
    val ranges = java.util.ArrayList<AnnotatedString.AnnotatedBuilder.AnnotatedRange<Any>>()
    val openAnnotations = ArrayList<Any>()

    val spanned: Spanned = Html.fromHtml(text, flags)
    // Querying Any returns every span in the parsed text, of all types.
    val spans: Array<Any> = spanned.getSpans(0, spanned.length, Any::class.java)
    var content: String = spanned.toString()
    // Bullet spans are skipped and add no range.
    spans.filter { it !is BulletSpan}.forEach { span ->
        val start = spanned.getSpanStart(span)
        val end = spanned.getSpanEnd(span)
        var segment = content.substring(start, end)

        // Only text covered by some span is transformed, and text outside every span keeps its
        // case. Overlapping spans transform the same characters again.
        if (textTransform != null) {
            val transformed = when (textTransform) {
                TextTransform.Capitalize -> {
                    // Capitalize splits on single spaces and capitalizes each piece's first
                    // character, e.g. "new york city" becomes "New York City".
                    segment
                        .split(" ")
                        .joinToString(" ", transform = Capitalizer.capitalizer)
                }
                TextTransform.Lowercase -> {
                    segment.lowercase(Locale.ROOT)
                }
                TextTransform.UpperCase -> {
                    segment.uppercase(Locale.ROOT)
                }
                TextTransform.None -> {
                    segment
                }
            }

            if (transformed != null) {
                segment = transformed
            }

        }

        // Ranges use the original start and end, which stay aligned with content while the
        // transform keeps the segment length.
        content = content.replaceRange(start, end, segment).toString()

        val style = when (span) {
            is RelativeSizeSpan -> {
                // Size is the value FontScaling.scaleOf returns times the span's factor; e.g. 16
                // with a sizeChange of 1.5 gives 24, packed as a new font size.
                val baseSize = FontScaling.scaleOf(fontSize)
                val scaledSize = (baseSize * span.sizeChange)
                // 4294967296L is the unit type tag of the packed size
                SpanStyle(fontSize = TextUnitPacking.pack(4294967296L, scaledSize))
            }
            is StyleSpan -> {
                // Style 1 adds bold weight, 2 adds FontStyle(1), and 3 adds both; any other value
                // adds no style.
                when (span.style) {
                    1 -> SpanStyle(fontWeight = FontWeight.Bold)
                    2 -> SpanStyle(fontStyle = FontStyle(1))
                    3 -> SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle(1))
                    else -> {
                        null
                    }
                }
            }
            is UnderlineSpan -> {
                SpanStyle(textDecoration = TextDecoration.Underline)
            }
            is BackgroundColorSpan -> {
                SpanStyle(background = ColorFactory.fromArgb(span.backgroundColor))
            }
            is ForegroundColorSpan -> {
                SpanStyle(color = ColorFactory.fromArgb(span.foregroundColor))
            }
            is StrikethroughSpan -> {
                SpanStyle(textDecoration = TextDecoration.LineThrough)
            }
            is SuperscriptSpan -> {
                // Raises the baseline by half, and the subscript case below lowers it by the same
                // amount.
                SpanStyle(baselineShift = BaselineShift(0.5f))
            }
            is SubscriptSpan -> {
                SpanStyle(baselineShift = BaselineShift(-0.5f))
            }
            is URLSpan -> {
                val url1 = span.url
                val url2 = UrlAnnotation(url1)
                // A link adds an annotation range that OffsetClickHandler finds by offset. It also
                // adds a linkStyle range, but only when linkStyle is non-null.
                ranges.add(AnnotatedString.AnnotatedBuilder.AnnotatedRange(url2, start, end))
                linkStyle
            }
            else -> null
        }
        // Unknown span types, StyleSpan values without a style, and a null linkStyle add no style
        // range.
        style?.let { ranges.add(AnnotatedString.AnnotatedBuilder.AnnotatedRange(it, start, end)) }
    }

    builder.append(content)
    val builtText = builder.toString()
    // Every range is converted through toSegment with the final text length.
    val diospyros = ranges.map { range -> range.toSegment(builder.length) }
    val said = AnnotatedString(builtText, diospyros)
    val needed = TextStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        baselineShift = baselineShift,
        textDecoration = textDecoration,
        // 5 is used when no alignment is given
        textAlign = if (textAlign != null) textAlign.value else 5,
        lineHeight = lineHeight
    )

    if (onLinkClick != null) {
        // remember keeps one handler across recompositions until said or onLinkClick changes.
        val clickHandler = remember (said, onLinkClick) { OffsetClickHandler(said, onLinkClick) }
        ClickableText(
            text = said,
            modifier = modifier,
            style = needed,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            onClick = clickHandler
        )
    }
    else{
        Text(
            text = said,
            modifier = modifier,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            style = needed
        )
    }

}
