package app.bridge

import android.content.Context
import android.database.Cursor
import android.view.View
import androidx.camera.core.impl.E0_2
import androidx.camera.core.impl.F0_2
import androidx.datastore.preferences.protobuf.CodedOutputStream
import app.json.adapter.Container
import app.json.adapter.ObjectFactory
import app.text.spans.ResourceSpannableBuilder
import com.google.firebase.perf.FirebasePerfRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.stripe.android.financialconnections.lite.FinancialConnectionsSheetLiteActivity
import components.ComponentFactory
import components.ComponentRequest
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import persistence.EventStore
import java.util.Arrays
import java.util.Locale
import kotlin.jvm.internal.Intrinsics

/** TaggedDispatcher — Implements several single-method interfaces; [tag] selects the component factory. */
class TaggedDispatcher(val tag: Int) : EventStore.Transform, ComponentFactory, ObjectFactory, OnApplyWindowInsetsListener {

    /**
     * True only when the cursor has at least one row, so an empty cursor gives false. A null or
     * non-Cursor argument makes the cast throw.
     */
    override fun apply(anchor: Any?): Any? = (anchor as Cursor).count > 0

    /**
     * Only tag 3 selects the first registrar; every other tag, including unexpected values, falls
     * through to the second.
     */
    override fun create(wrapper: ComponentRequest): Any? = when (tag) {
        3 -> FirebasePerfRegistrar.a(wrapper)
        else -> FirebaseSessionsRegistrar.d(wrapper)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        FinancialConnectionsSheetLiteActivity.L(view, insets)

    override fun construct(): Any? = Container<Any?>()

    companion object {
        @JvmStatic
        fun sumVarintSizes(a: Int, b: Int, c: Int, d: Int): Int {
            return CodedOutputStream.l(a) + b + c + d
        }

        @JvmStatic
        fun newConfig(context: Context, value: String?, expression: String, name: String): ResourceSpannableBuilder {
            // Throws when value is null, using expression in the message; value is not passed on.
            Intrinsics.checkNotNullExpressionValue(value, expression)
            return ResourceSpannableBuilder(context, name)
        }

        @JvmStatic
        fun concat3(prefix: String?, middle: String?, suffix: String?): String {
            // A null part is written as the text "null".
            return prefix + middle + suffix
        }

        @JvmStatic
        fun formatWithThrowable(prefix: String, suffix: String?, t: Throwable?): String {
            // The throwable is written between prefix and suffix; a null one appears as "null".
            return StringBuilder(prefix).append(t).append(suffix).toString()
        }

        @JvmStatic
        fun appendBoolean(suffix: String?, builder: StringBuilder, flag: Boolean): String {
            builder.append(flag)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun formatLocale(args: Array<Any?>, count: Int, locale: Locale?, format: String, expression: String): String {
            // Only the first count entries of args are formatted, and a count above args.size pads
            // with nulls. For example, three args with count 2 format two values. A null locale
            // applies no localization.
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
        fun addPairs(
            firstType: F0_2.b_2,
            firstSize: F0_2.a_2,
            target: E0_2,
            secondType: F0_2.b_2,
            secondSize: F0_2.a_2
        ) {
            // The first pair is always added to target before the second.
            target.a(F0_2.a(firstType, firstSize))
            target.a(F0_2.a(secondType, secondSize))
        }

        @JvmStatic
        fun ringIndex(value: Int, offset: Int, shift: Int, size: Int): Int {
            // Kotlin's % keeps the sign of the left operand, so a negative sum gives a negative
            // index. For example, value 2, offset 0, shift 3 and size 5 give -1, not 4. A size of
            // 0 throws ArithmeticException.
            return (value + offset - shift) % size
        }
    }
}
