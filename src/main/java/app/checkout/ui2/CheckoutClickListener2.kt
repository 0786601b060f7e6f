package app.checkout.ui2

import app.activityresult.BannerClickAdapter
import com.soldevex.feature.checkout.data.model.CheckoutItem
import android.view.View

/**
 * Click listener whose action is selected by [kind]; [target] and [item] are that action's arguments.
 */
class CheckoutClickListener2(
    val kind: Int,
    val target: Any?,
    val item: Any?,
) : View.OnClickListener {
    /**
     * target and item must have the types this kind expects. A mismatch surfaces only when the
     * view is clicked, not when the listener is built.
     */
    override fun onClick(view: View) {
        when (kind) {
            else -> (target as BannerClickAdapter).invoke(item as CheckoutItem)
        }
    }
}
