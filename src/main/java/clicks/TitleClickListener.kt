package clicks

import android.view.View
import com.soldevex.feature.usermanagement.ui.fragment.RegisterUserFragment

/**
 * Click listener of a screen's title; [kind] selects the screen. Kind 8 (the registration form):
 * tapping the title scrolls the form back to its top.
 */
class TitleClickListener(private val kind: Int, private val target: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            else -> {
                val fragment = target as RegisterUserFragment
                fragment.binding.scrollView.smoothScrollTo(0, 0)
            }
        }
    }
}
