/*
 * Treats a tab as selected when the current destination's parent graph id equals tabId. With no
 * back stack entry or no parent, the result is false.
 */
package app.ui4

import androidx.annotation.IdRes

import com.soldevex.R
import com.soldevex.common.ui.activity.MainActivity

fun MainActivity.isTabSelected(@IdRes tabId: Int): Boolean {
    val currentBackStackEntry = androidx.navigation.Navigation.findNavController(
        this,
        R.id.navHostFragment,
    ).currentBackStackEntry
    return currentBackStackEntry?.destination?.parent?.id == tabId
}
