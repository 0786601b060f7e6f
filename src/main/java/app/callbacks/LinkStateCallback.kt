/*
 * Function object whose kind picks one of two bodies. Kind 0 rewrites an AnnotatedText range using
 * a Boolean flag kept across calls. Any other kind passes its captured component, account and
 * dismiss callback, with the given CreationExtras, to PaymentMethodViewModel.a.
 */
package app.callbacks

import androidx.lifecycle.viewmodel.CreationExtras
import app.text.AnnotatedText
import app.text.TextSpanStyle
import com.stripe.android.link.injection.NativeLinkComponent
import com.stripe.android.link.model.LinkAccount
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodViewModel
import kotlin.jvm.internal.Ref

/** Shared callback; [kind] selects which body runs against the captured values. */
class LinkStateCallback(
    val holder: Any,
    val previous: Any,
    val fallback: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val range = p1 as AnnotatedText.Range<*>
                val flag = holder as Ref.BooleanRef
                // The flag is read before it is overwritten below, so it records whether the prior
                // call's range equalled previous.
                val wasEqual = flag.element
                val previousRange = previous as AnnotatedText.Range<*>
                // Suppose the prior range equalled previous, and this one is a TextSpanStyle range
                // with previous's start and end. Its item then becomes fallback, or a default
                // TextSpanStyle when fallback is null.
                val value = if (wasEqual && range.item is TextSpanStyle &&
                    range.start == previousRange.start && range.end == previousRange.end
                ) {
                    AnnotatedText.Range(
                        range.start, range.end,
                        (fallback as TextSpanStyle?) ?: TextSpanStyle()
                    )
                } else range
                flag.element = previousRange == range
                value
            }
            else -> {
                val extras = p1 as CreationExtras
                val component = holder as NativeLinkComponent
                val account = previous as LinkAccount
                val dismiss = fallback as Function1<Any?, Unit>
                PaymentMethodViewModel.a(component, account, dismiss, extras)
            }
        }
    }
}
