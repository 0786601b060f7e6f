package app.ui

import android.view.View
import app.searchparking.ui2.DriveUpSearchLocationFragment

class SheetClickListener(@JvmField val id: Int, @JvmField val target: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        val target = this.target
        when (id) {
            else -> {
                // Only the collapsed state (4) changes, moving to expanded (3). A null behavior or
                // any other state is left alone.
                val behavior = (target as DriveUpSearchLocationFragment).bottomSheetBehavior
                // Expand the sheet when it is collapsed.
                if (behavior != null && behavior.state == 4) {
                    behavior.state = 3
                }
            }
        }
    }
}
