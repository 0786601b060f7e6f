/*
 * Semantics callback that casts its argument to SemanticsPropertyReceiver and passes it, with
 * measurer, to m2.A_2.a. Both kind branches make this same call.
 */
package app.composables

class ConstraintApplyAction(
    private val measurer: androidx.constraintlayout.compose.Measurer,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(semantics: Any?) {
        when (kind) {
            0 -> m2.A_2.a(semantics as androidx.compose.ui.semantics.SemanticsPropertyReceiver, measurer)
            else -> m2.A_2.a(semantics as androidx.compose.ui.semantics.SemanticsPropertyReceiver, measurer)
        }
    }
}
