/*
 * Ties a drawer layout to a toolbar through the AppCompat drawer toggle and passes it the open and
 * close string resources. A tap on the toolbar's navigation button opens the drawer.
 */
package app.ui.input

import android.animation.ValueAnimator
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity

class DrawerToggle(
    activity: FragmentActivity,
    val drawerLayout: DrawerLayout,
    toolbar: Toolbar
) : androidx.appcompat.app.ActionBarDrawerToggle(
    activity,
    drawerLayout,
    toolbar,
    app.R.string.material_drawer_open,
    app.R.string.material_drawer_close
) {
    init {
        ValueAnimator.ofFloat(0.0f, 1.0f).addUpdateListener { isDrawerIndicatorEnabled = false }
        // This is set after the superclass constructor has run, so it replaces the toggle's own
        // handler. A tap only ever opens the start drawer.
        toolbar.setNavigationOnClickListener {
            drawerLayout.openDrawer(GravityCompat.START)
        }
    }
}
