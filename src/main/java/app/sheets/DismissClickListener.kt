package app.sheets

import android.app.Dialog
import android.view.View

/**
 * One of the app's merged click listeners; [kind] picks the body. Kind 6 closes a sheet dialog
 * (the close button of the main screen's prompt sheet).
 */
class DismissClickListener(val kind: Int, val target: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            6 -> (target as Dialog).dismiss()
        }
    }
}
