/*
 * Static helpers for joining text, numbers and throwables through string concatenation or
 * StringBuilder, for locale formatting with a non-null check, and for wrapping an index around a
 * size; newConfig checks that a value is non-null before building a ResourceSpannableBuilder from
 * a context and name.
 */
package app.bridge

import android.content.Context
import app.text.spans.ResourceSpannableBuilder
import java.util.Arrays
import java.util.Locale
import kotlin.jvm.internal.Intrinsics

/** TaggedDispatcher — Implements several single-method interfaces; [tag] selects the component factory. */
class TaggedDispatcher(val tag: Int) {

    companion object {
        @JvmStatic
        fun newConfig(context: Context, value: String?, expression: String, name: String): ResourceSpannableBuilder {
            // Fails with an exception naming expression when value is null; value itself is not
            // passed on to the builder.
            Intrinsics.checkNotNullExpressionValue(value, expression)
            return ResourceSpannableBuilder(context, name)
        }

        @JvmStatic
        fun concat3(prefix: String?, middle: String?, suffix: String?): String {
            // A null part becomes the text "null", so concat3("a", null, "b") gives "anullb".
            return prefix + middle + suffix
        }

        @JvmStatic
        fun formatWithThrowable(prefix: String, suffix: String?, t: Throwable?): String {
            // The throwable goes between prefix and suffix as its toString, or "null" when t is
            // null.
            return StringBuilder(prefix).append(t).append(suffix).toString()
        }

        @JvmStatic
        fun appendBoolean(suffix: String?, builder: StringBuilder, flag: Boolean): String {
            // Appends to the caller's builder, so the caller's instance is changed as well as
            // read.
            builder.append(flag)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun formatLocale(args: Array<Any?>, count: Int, locale: Locale?, format: String, expression: String): String {
            // Only the first count arguments are used; if count exceeds args.size, Arrays.copyOf
            // pads with nulls, and a negative count throws.
            val formatted = String.format(locale, format, *Arrays.copyOf(args, count))
            Intrinsics.checkNotNullExpressionValue(formatted, expression)
            return formatted
        }

        @JvmStatic
        fun buildLong(value: Long, prefix: String, suffix: String?): StringBuilder {
            return StringBuilder(prefix).append(value)
                .append(suffix)
        }

        @JvmStatic
        fun buildIntPair(prefix: String, first: Int, second: Int, separator: String?, suffix: String?): StringBuilder {
            return StringBuilder(prefix).append(first)
                .append(separator)
                .append(second)
                .append(suffix)
        }

        @JvmStatic
        fun ringIndex(value: Int, offset: Int, shift: Int, size: Int): Int {
            // For example, (5 + 3 - 1) % 4 = 3; Kotlin % keeps the dividend's sign, so (0 + 0 - 1)
            // % 4 = -1, and size 0 throws ArithmeticException.
            return (value + offset - shift) % size
        }
    }
}
