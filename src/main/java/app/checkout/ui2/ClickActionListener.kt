/*
 * Handles clicks for a landing banner. The when has only an else branch, so kind is ignored, and
 * the banner's model goes to its action listener unless either is null.
 */
package app.checkout.ui2

import android.view.View
import com.soldevex.common.ui.widget.LandingBannerView

class ClickActionListener(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            else -> {
                val view = target as LandingBannerView
                view.model?.let { model ->
                    view.onActionListener?.onAction(model)
                }
            }
        }
    }
}
