package toolbars

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

/**
 * Makes [toolbar] the action bar of [fragment]'s activity, with the up arrow shown; the fragment takes part in the
 * options menu, so the arrow (android.R.id.home) reaches its onOptionsItemSelected.
 */
fun attachToolbar(fragment: Fragment, toolbar: Toolbar) {
    val activity = fragment.requireActivity() as AppCompatActivity
    activity.setSupportActionBar(toolbar)
    activity.supportActionBar?.apply {
        setDisplayHomeAsUpEnabled(true)
        // The screen's own title counts as set, so the activity's window title does not replace the one the
        // fragment puts on the toolbar.
        title = toolbar.title
    }
    fragment.setHasOptionsMenu(true)
}
