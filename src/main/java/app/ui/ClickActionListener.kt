package app.ui

import android.view.View
import app.alerts.MessageDialog

/**
 * One click listener shared by several views. The id picks the action, and target is cast to the
 * type that action needs.
 */
class ClickActionListener(@JvmField val id: Int, @JvmField val target: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        val target = this.target
        // Any id above 7 reaches the last branch and finishes the activity.
        when (id) {
            else -> (target as MessageDialog).dismiss()
        }
    }
}
