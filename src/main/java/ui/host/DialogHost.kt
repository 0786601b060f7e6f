/*
 * Uses a DialogFragment as the navigation host. Activity starts go through its activity, while new
 * dialogs and request results are tied to the fragment itself.
 */
package ui.host

import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.dialog3.BaseDialogFragment

class DialogHost(val dialogFragment: DialogFragment): NavigationHost {

    /**
     * requireActivity throws IllegalStateException when the dialog is not attached, so every
     * member needs an attached fragment.
     */
    override val hostActivity: FragmentActivity get() = dialogFragment.requireActivity()

    override fun startActivity(intent: Intent) {
        dialogFragment.requireActivity().startActivity(intent)
    }

    override fun showDialog(dialogFragment: BaseDialogFragment, tag: String) {
        // "this." is needed because the parameter shadows the property. The new dialog goes into
        // the host dialog's parent manager as a sibling.
        if (this.dialogFragment.parentFragmentManager.findFragmentByTag(tag) == null) {
            dialogFragment.show(this.dialogFragment.parentFragmentManager, tag)
        }
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        // Starting from the fragment sends the result to this dialog's onActivityResult.
        dialogFragment.startActivityForResult(intent, requestCode)
    }
}
