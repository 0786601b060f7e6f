package flash

import belritec.widget.BelriTecView

/**
 * A banner message for the home screen: its text, its state (0 error, 1 info, 2 check, as the
 * flash view reads it) and how long it stays (-1 leaves the view's own delay). The screen sets
 * [view] to the banner it shows, and [action] runs when that banner is clicked.
 */
class FlashMessage(
    val message: CharSequence?,
    val flashState: Int = 1,
    val hideDelay: Long = -1L,
    var action: (() -> Unit)? = null,
) {
    var view: BelriTecView? = null
}
