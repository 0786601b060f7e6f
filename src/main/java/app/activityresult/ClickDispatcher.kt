package app.activityresult

import android.view.View
import app.listitems.BasicItem
import app.ui.binding.FourColumnBinding

class ClickDispatcher(
    val kind: Int,
    val target: Any
) : View.OnClickListener {

    /**
     * Any kind of 9 or above goes to dispatch9; target must match the kind or the cast throws.
     */
    override fun onClick(view: View) {
        when (kind) {
            1 -> dispatch1(view)
            else -> dispatch6(view)
        }
    }

    /**
     * A null onClick makes the click do nothing.
     */
    private fun dispatch1(view: View) {
        (target as BasicItem).onClickListener?.invoke()
    }

    private fun dispatch6(view: View) {
        val binding = target as FourColumnBinding
        binding.labelTwo.visibility = 8
        binding.columnThree.visibility = 0
    }
}
