package app.ui

import android.view.View
import app.dialogs.FeesDialog

/**
 * One click listener shared by several views. The id picks the action, and target is cast to the
 * type that action needs.
 */
class ClickActionListener(@JvmField val id: Int, @JvmField val target: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        val target = this.target
        // Every id reaches the one branch and dismisses the dialog.
        when (id) {
            else -> (target as FeesDialog).dismiss()
        }
    }
}
