/*
 * Adds shortcuts for posting loading and completion states to the result stream through showDialog
 * and showComplete.
 */
package app.viewstate

import androidx.annotation.StringRes

public interface ResultHolder {
    public val result: EventLiveData<ResultState>

    /**
     * By default the posted ShowResult is not cancelable.
     */
    public fun setLoading(cancelable: Boolean = false) {
        showDialog(cancelable)
    }

    /** Shows the loading dialog, not cancelable. */
    public fun showLoading() {
        setLoading(false)
    }

    public fun showMessage(
        message: String? = null,
        @StringRes messageRes: Int? = null,
        callback: (() -> Unit)? = null,
    ) {
        showComplete(message, messageRes, callback)
    }
}
