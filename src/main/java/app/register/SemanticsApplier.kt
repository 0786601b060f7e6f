package app.register

import Q1.D_2
import Q1.H_2
import androidx.compose.ui.semantics.contentDescription

class SemanticsApplier(
    val testTag: String,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        // Kinds 0 and 1 share a branch. Kind 3 calls e before setting the tag, and kind 2 sets
        // only the tag. Any kind above 4 falls through to the last branch.
        when (kind) {
            0, 1 -> {
                val h = o as H_2
                run { h.contentDescription = testTag }
                D_2.g(h, 0)
                return Unit
            }
            2 -> {
                val h = o as H_2
                run { h.contentDescription = testTag }
                return Unit
            }
            3 -> {
                val h = o as H_2
                D_2.e(h, 0)
                run { h.contentDescription = testTag }
                return Unit
            }
            4 -> {
                return com.stripe.android.paymentsheet.utils.b(o as H_2, testTag)
            }
            else -> {
                return com.stripe.android.uicore.elements.c(o as H_2, testTag)
            }
        }
    }
}
