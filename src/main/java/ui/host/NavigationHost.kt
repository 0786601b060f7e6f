package ui.host

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.dialog3.BaseDialogFragment

/**
 * Lets callers navigate the same way from an activity, fragment or dialog.
 */
interface NavigationHost {

    /**
     * Starts the given intent from the host.
     */
    fun startActivity(intent: Intent)

    /**
     * Provides the current host activity
     */
    val hostActivity: FragmentActivity

    /**
     * Shows the given dialog under the given tag unless a fragment with that tag is already shown.
     */
    fun showDialog(dialogFragment: BaseDialogFragment, tag: String)

    /**
     * Starts the intent so that its result comes back to the host under requestCode.
     */
    fun startActivityForResult(intent: Intent, requestCode: Int)
}
