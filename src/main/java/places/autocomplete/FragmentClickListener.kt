/*
 * Click listener whose kind picks the action. Kind 0 calls j0() on the r of a
 * BaseAutocompleteImplFragment. Any other kind deactivates a PhotoFragment, notifies its
 * navigation listener and, when its view exists, posts a ChartRunnable 300 ms later.
 */
package places.autocomplete

import android.view.View
import androidx.fragment.app.Fragment
import app.chart.ChartRunnable
import app.lightbox.ui.PhotoFragment
import com.google.android.libraries.places.widget.internal.autocomplete.ui.BaseAutocompleteImplFragment

class FragmentClickListener(
    val fragment: Fragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (fragment as BaseAutocompleteImplFragment).r.j0()
            else -> {
                val photoFragment = fragment as PhotoFragment
                photoFragment.setActive(false)
                photoFragment.photoNavigationListener.onNavigate()
                photoFragment.view?.postDelayed(ChartRunnable(photoFragment), 300)
            }
        }
    }
}
