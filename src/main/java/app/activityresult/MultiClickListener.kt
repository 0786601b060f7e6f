package app.activityresult

import android.app.Dialog
import android.view.View
import app.adapter.LoadingFooterAdapter

/**
 * One click listener class for several views, told apart by kind: 2 is the retry text of a
 * LoadingFooterAdapter's footer, 10 closes the dialog it is given. The target must be of the
 * type its kind expects.
 */
class MultiClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // With no retry listener set, the click does nothing.
            2 -> (target as LoadingFooterAdapter).listener?.onRetry()
            else -> (target as Dialog).dismiss()
        }
    }
}
