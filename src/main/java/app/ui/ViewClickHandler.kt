package app.ui

import android.app.Dialog
import android.view.View
import app.booking.AccountViewModel

/**
 * One of the app's merged click listeners; [kind] picks the body and the types of [target] and
 * [payload]. Kind 6 is the action button of the main screen's prompt sheet: the sheet closes and
 * the prompt's action runs.
 */
class ViewClickHandler(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            6 -> {
                (target as Dialog).dismiss()
                (payload as AccountViewModel.Navigation.ShowPromptSheet).onAction()
            }
        }
    }
}
