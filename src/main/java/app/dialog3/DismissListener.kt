/*
 * Receives a BaseDialogFragment after its onDismiss has marked it dismissed.
 */
package app.dialog3

interface DismissListener {
    fun onDismissed(fragment: BaseDialogFragment)
}
