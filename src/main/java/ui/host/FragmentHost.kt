/*
 * Uses a BaseFragment as the navigation host. Its activity is looked up again on each call, so the
 * fragment must be attached whenever a member runs.
 */
package ui.host

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.dialog3.BaseDialogFragment
import app.fragment.BaseFragment

class FragmentHost(val fragment: BaseFragment): NavigationHost {

    override val hostActivity: FragmentActivity get() = fragment.requireActivity()

    override fun startActivity(intent: Intent) {
        fragment.requireActivity().startActivity(intent)
    }

    override fun showDialog(dialogFragment: BaseDialogFragment, tag: String) {
        // The parent manager places the dialog beside this fragment, not as its child. An existing
        // fragment with the same tag stops the show.
        if (fragment.parentFragmentManager.findFragmentByTag(tag) == null) {
            dialogFragment.show(fragment.parentFragmentManager, tag)
        }
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        // Called on the fragment, so the fragment's own onActivityResult receives the result.
        fragment.startActivityForResult(intent, requestCode)
    }
}
