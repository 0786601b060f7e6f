package app.dialog2

import app.dialog3.BaseDialogFragment

/**
 * Extension function to ensure a dialog is only shown once.
 * Checks if a dialog with the given tag is already displayed before showing a new one.
 *
 * @param dialogFragment The dialog fragment to display
 * @param tag The tag to identify the dialog fragment
 */
fun BaseActivity.showDialogOnce(dialogFragment: BaseDialogFragment, tag: String) {
    // If a fragment with this tag exists, the passed dialog is silently not shown.
    if (supportFragmentManager.findFragmentByTag(tag) == null) {
        dialogFragment.show(supportFragmentManager, tag)
    }
}
