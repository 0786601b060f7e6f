package app.ui3

import app.messaging5.MessagingTheme
import app.ui6.ErrorDialogController
import theming.ThemeColorsState

/**
 * One function object that serves many unrelated callbacks: kind picks the branch, and target is
 * the object that branch casts and acts on. Each branch casts arg1 and target to fixed types, so a
 * mismatched kind and target pair fails with ClassCastException. Any kind above 28 falls through
 * to the last branch.
 */
class SwitchLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : Function1<Any?, Any?> {
    override fun invoke(arg1: Any?): Any? {
        return when (kind) {
            9 -> {
                arg1 as ThemeColorsState

                target as MessagingTheme

                ThemeColorsState(target
                    .actionColor,
                    target.onActionColor
                )

            }
            else -> {
                arg1 as Throwable

                // The target may be null, and then the error is not handled here.
                target as ErrorDialogController?

                target
                    ?.handleError(null, arg1)

                Unit
            }
        }
    }
}
