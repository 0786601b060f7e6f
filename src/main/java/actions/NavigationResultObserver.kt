package actions

import com.soldevex.common.ui.activity.MainActivity
import com.soldevex.common.ui.widget.navigation.NavigationItem

/** The drawer's items from the main view model: the item-list case of carapp.ActionDispatcher (its default case) on this activity. */
class NavigationResultObserver(private val activity: MainActivity) : (List<NavigationItem>) -> Unit {
    override fun invoke(items: List<NavigationItem>) {
        val binding = activity.binding
        val navigationMenu = binding.navigationMenu

        // The new item list replaces the navigation menu's items.
        navigationMenu.newItems = items
    }
}
