/*
 * A shared click listener whose id decides both the action and the type that target must have, so
 * a mismatched target makes the cast throw.
 */
package app.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import app.checkout3.StartStopCheckoutViewModel
import com.soldevex.feature.checkout.ui.activity.StartStopCheckoutActivity
import kotlinx.coroutines.launch
import app.dialogs.FeesDialog

class ClickActionListener(@JvmField val id: Int, @JvmField val target: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        val target = this.target
        // Id 1 starts a start/stop session; every other id dismisses the fees dialog.
        when (id) {
            1 -> {
                // The view is disabled so it takes no further clicks, and any existing checkout
                // job is canceled before startSession is launched.
                view.isEnabled = false
                val viewModel = (target as StartStopCheckoutActivity).viewModel as StartStopCheckoutViewModel
                viewModel.showLoading()
                viewModel.checkoutJob?.cancel(null)
                viewModel.viewModelScope.launch {
                    viewModel.startSession()
                }
            }
            else -> (target as FeesDialog).dismiss()
        }
    }
}
