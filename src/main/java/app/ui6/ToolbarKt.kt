package app.ui6

import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import app.fragment.BaseFragment
import app.textselection.contextmenu.SwitchingThunk
import app.ui.input.DrawerToggle
import app.ui.layout.BadgeDrawable
import com.soldevex.common.ui.activity.MainActivity

/**
 * Attaches a [DrawerToggle] to the host activity's drawer, with a badge
 * showing [notableCount] when it is above zero. Returns null when the
 * activity has no drawer.
 */
fun BaseFragment.setupDrawerToggle(themedContext: MainActivity, toolbar: Toolbar, notableCount: Int?): DrawerToggle? {
    // Returns null before any drawer listener is added when the fragment is detached or the
    // activity has no drawerMain view.
    val activity = this.activity ?: return null
    val drawerLayout = activity.findViewById<DrawerLayout>(app.R.id.drawerMain) ?: return null
    val drawerToggle = DrawerToggle(activity, drawerLayout, toolbar)
    drawerLayout.addDrawerListener(drawerToggle)

    // Setup badge
    val badgeDrawable = BadgeDrawable(themedContext)
    // A null count is treated as zero and hides the badge.
    if (notableCount != null && notableCount > 0) {
        // invalidateSelf runs only when visibility or text actually changes, avoiding redundant
        // redraws.
        if (!badgeDrawable.visible) {
            badgeDrawable.visible = true
            badgeDrawable.invalidateSelf()
        }
        val newText = notableCount.toString()
        if (badgeDrawable.text != newText) {
            badgeDrawable.text = newText
            badgeDrawable.invalidateSelf()
        }
    } else {
        if (badgeDrawable.visible) {
            badgeDrawable.visible = false
            badgeDrawable.invalidateSelf()
        }
        if (badgeDrawable.text != null) {
            badgeDrawable.text = null
            badgeDrawable.invalidateSelf()
        }
    }

    // The badge replaces the toggle's arrow drawable before syncing, so the synced icon shows the
    // badge.
    drawerToggle.drawerArrowDrawable = badgeDrawable
    drawerToggle.syncState()
    drawerToggle.syncState() // Ensure updates to the drawer
    return drawerToggle
}

/**
 * Connects the toolbar to this fragment's nav controller. When given,
 * [topLevelDestinationId] is treated as a top-level destination.
 */
fun BaseFragment.setupToolbarNavigation(toolbar: Toolbar, topLevelDestinationId: Int?) {
    // Runs when the nav controller cannot navigate up itself.
    val onCloseClick = SwitchingThunk(21, this)
    val appBarConfiguration = if (topLevelDestinationId != null) {
        val menuIds = setOf(topLevelDestinationId)
        AppBarConfiguration.Builder(menuIds)
            .setFallbackOnNavigateUpListener(NavigateUpCallback(onCloseClick))
            .build()
    } else {
        // With no top-level ids, every destination shows the Up button.
        AppBarConfiguration.Builder(emptySet<Int>())
            .setFallbackOnNavigateUpListener(NavigateUpCallback(onCloseClick))
            .build()

    }
    toolbar.setupWithNavController(findNavController(), appBarConfiguration)
}

/**
 * Removes the drawer toggle listener from the host activity's drawer.
 */
fun BaseFragment.removeDrawerToggle(drawerToggle: DrawerToggle?) {
    // Nothing was attached while detached or drawerless, so there is nothing to remove.
    val activity = this.activity ?: return
    val drawerLayout = activity.findViewById<DrawerLayout>(
        app.R.id.drawerMain,
    ) ?: return
    if (drawerToggle != null) {
        drawerLayout.removeDrawerListener(drawerToggle)
    }
}
