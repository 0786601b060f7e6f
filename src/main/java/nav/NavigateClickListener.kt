package nav

import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.Navigation

/**
 * A click listener that navigates, from the clicked view's nav controller, along the directions it
 * was built with (R8 merged these click lambdas by kind; [kind] only tells them apart).
 */
class NavigateClickListener(@JvmField val kind: Int, @JvmField val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        Navigation.findNavController(view).navigate(target as NavDirections)
    }
}
