/*
 * Builds styled and clickable message text. It can colour a message around a delimiter, make the
 * offline-mode prompt's turn-on phrase tappable, and wrap a linked phrase inside a longer resource
 * string. Each builder reads strings from the injected application context and layers spans onto a
 * ResourceSpannableBuilder or SpannableString. Click spans forward to the caller's lambda. A
 * static helper also turns line breaks into blank-line-separated paragraphs.
 */
package app.format

import com.soldevex.jp.R

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.di2.InjectingApplication
import app.text.spans.ClickableLinkSpan
import app.text.spans.ClickableLinkSpan.OnSpanClickListener
import app.text.spans.ResourceSpannableBuilder
import app.text.spans.applyForegroundColor
import app.text.spans.applyStyle
import app.text.spans.applyTypefaceWithDefaults
import app.text.spans.findMatches

class MessageFormatter(val context: InjectingApplication) {

    fun buildHighlighted(
        message: String?, messageColor: Int, titleColor: Int?
    ): ResourceSpannableBuilder? {
        if (message == null) {
            return null
        }
        val builder = ResourceSpannableBuilder(context, message)
        val title = matchTitle(message)
        // When titleColor is given, the whole message first gets the default style in that colour,
        // and the later calls layer narrower styles over it.
        titleColor?.let { resId ->
            builder.applyStyle(R.array.object_style_text_sub_text_default, resId, 0, message.length)
        }
        val delimiter = builder.context.getString(R.string.string_replacement)
        // matchTitle matches only when the whole message equals a title, so this block runs just
        // for messages that are exactly one of the six titles.
        if (title.isNotEmpty()) {
            val parts = message.split(delimiter)
            builder.applyStyle(
                R.array.object_style_text_sub_text_default, messageColor, 0, parts[0].length
            )
            // The highlighted style covers only the first delimiter itself. With a 5-character
            // first part and a 2-character delimiter, it spans 5 to 7.
            if (parts.size > 1) {
                builder.applyStyle(
                    R.array.object_style_text_sub_text_highlighted,
                    titleColor,
                    parts[0].length,
                    parts[0].length + delimiter.length
                )
            }
        }

        return builder
    }

    fun buildClickableMessage(clickHandler: () -> Unit): ResourceSpannableBuilder {
        val clickableString = context.getString(R.string.app_offline_mode_turn_on)
        val content = context.getString(R.string.app_offline_mode, clickableString)
        ResourceSpannableBuilder(context, content).apply {
            applyForegroundColor(R.color.link_blue, clickableString)
            // Every occurrence of the turn-on phrase gets its own click span, and then the
            // highlighted typeface is applied over the whole text. The return exits the function
            // from inside apply.
            findMatches(this, clickableString, false, false).forEach {
                setSpan(
                    ClickableLinkSpan(object : OnSpanClickListener {
                        override fun onClick(view: View?) {
                            clickHandler.invoke()
                        }
                    }, false),
                    it.first,
                    it.second,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            applyTypefaceWithDefaults(R.array.object_style_text_sub_text_highlighted)
            return this
        }
    }

    /**
     * Compares the entire string, ignoring case, with six localized titles and returns the
     * resource's own text. For example, "MR" returns the mr string as it is stored, and no match
     * gives an empty string.
     */
    fun matchTitle(title: String): String {
        return arrayOf(
            context.getString(R.string.mr),
            context.getString(R.string.mrs),
            context.getString(R.string.miss),
            context.getString(R.string.ms),
            context.getString(R.string.doctor),
            context.getString(R.string.professor)
        ).firstOrNull { title.equals(it, ignoreCase = true) } ?: ""
    }

    fun buildLinkText(
        linkText: Int,
        fullText: Int,
        linkCallback: () -> Unit
    ): SpannableString {

        val linkString = context.getString(linkText)
        val fullString = context.getString(fullText, linkString)

        val spannableString = SpannableString(fullString)

        // Only the first occurrence of the link text is coloured and made clickable, so fullText's
        // string must contain it.
        val linkTextStartIndex = fullString.indexOf(string = linkString)
        val linkTextEndIndex = linkTextStartIndex + linkString.length

        // Set color of the link text
        val linkTextColor = ContextCompat.getColor(context, R.color.link_blue)

        spannableString.setSpan(
            ForegroundColorSpan(linkTextColor),
            linkTextStartIndex,
            linkTextEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val linkSpan = ClickableLinkSpan(
            object : OnSpanClickListener {
                override fun onClick(view: View?) {
                    linkCallback.invoke()
                }
            },
            false
        )

        spannableString.setSpan(
            linkSpan,
            linkTextStartIndex,
            linkTextEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    companion object {
        /**
         * Splits on CRLF, LF or CR, drops the empty pieces and rejoins them with a blank line
         * between each. For example, "a\r\n\r\nb" becomes "a\n\nb", and null stays null.
         */
        fun joinNonEmptyLines(text: String?): String? = text?.split("\\r\\n|\\n|\\r".toRegex())
                ?.filter { it.isNotEmpty() }
                ?.joinToString("\n\n")

    }
}
