/*
 * Sends navigation calls straight to one FragmentActivity. Activities start from it, and dialogs
 * are placed on its support fragment manager, so every member needs only the wrapped activity.
 */
package ui.host

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.dialog2.BaseActivity
import app.dialog3.BaseDialogFragment

/**
 * Wraps the host activity as a [NavigationHost].
 */
class ActivityHost(val activity: FragmentActivity): NavigationHost {

    override val hostActivity: FragmentActivity get() = activity

    override fun startActivity(intent: Intent) {
        activity.startActivity(intent)
    }

    override fun showDialog(dialogFragment: BaseDialogFragment, tag: String) {
        // Skips the show when the activity's manager already finds a fragment under this tag.
        if (activity.supportFragmentManager.findFragmentByTag(tag) == null) {
            dialogFragment.show(activity.supportFragmentManager, tag)
        }
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        // The result is delivered to the activity's onActivityResult, not to any fragment.
        activity.startActivityForResult(intent, requestCode)
    }
}
