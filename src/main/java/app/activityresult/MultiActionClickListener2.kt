package app.activityresult

import android.app.Dialog
import android.view.View

/**
 * Click listener of two sheet/dialog action buttons; [kind] picks what the click does with [target]:
 * 2 runs the captured action (the checkout sheet's [ActionRouter]), any other kind closes the dialog
 * that is the target (the best price guarantee dialog, kind 10).
 */
class MultiActionClickListener2(@JvmField val kind: Int, @JvmField val target: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            2 -> (target as () -> Any?).invoke()
            else -> (target as Dialog).dismiss()
        }
    }
}
