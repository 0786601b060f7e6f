package app.activityresult

import android.view.View
import Kg.DriveUpResultAdapter
import app.driveup.DriveUpSearchResult

/**
 * A click listener of the drive-up search screens; [kind] picks the action, and the types of
 * [target] and [payload] follow it. Kind 2: a row of DriveUpResultAdapter was tapped, so the
 * adapter's screen opens that result's checkout (nothing happens without a screen).
 */
class ShowFeesClickListener(private val kind: Int, private val target: Any?, private val payload: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            else -> {
                val adapter = target as DriveUpResultAdapter
                val fragment = adapter.listener ?: return
                fragment.viewModel.onResultSelected(payload as DriveUpSearchResult)
            }
        }
    }
}
