package app.fragment

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Shows [dialog] under [tag] in [fragmentManager] on behalf of [host]; nothing is shown once the
 * host has left its activity or the manager has saved its state.
 */
fun showDialog(host: Fragment, dialog: DialogFragment, tag: String, fragmentManager: FragmentManager) {
    if (host.isAdded && !fragmentManager.isStateSaved) {
        dialog.show(fragmentManager, tag)
    }
}
