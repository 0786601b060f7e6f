/*
 * Routes a two-argument callback to one of four behaviours chosen by kind, casting both arguments
 * and the target to whatever that branch expects. Kind 1 builds a list of nearby listings, kind 0
 * handles a user lookup result, and kind 5 handles a start/stop session lookup result. Any other
 * kind opens the system app-details settings screen. Each branch returns Unit, and an argument or
 * target of the wrong type for the chosen kind fails its cast.
 */
package app.booking

import androidx.compose.ui.Modifier
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import app.dialog2.BaseActivity
import androidx.lifecycle.viewModelScope
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.LazyListScope
import app.callbacks.UnaryCallbackDispatcher
import app.listings.NearbyListing
import app.nearby.ui.ItemList
import driveup.search.viewmodel.SearchDriveUpViewModel
import kotlin.Function2
import app.ui.dispatch.BookingsListViewModel
import app.viewstate.hide
import bookings.session.ActiveStartStopSession

class ActionDispatcher(val kind: Int, val target: Any?) : Function2<Any?, Any?, Any?> {

    /**
     * Ignores the Int and keeps the Modifier companion as the target, with kind fixed at 2.
     */
    constructor(modifier: Modifier.Companion, unused: Int) : this(2, modifier)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?): Any? {
        return when (kind) {
            1 -> {
                val contentAsVarargs = o as LazyListScope
                val nearbyLocations = o1 as List<NearbyListing>
                // The LazyListScope and listings go straight to ItemList, together with a
                // UnaryCallbackDispatcher of kind 8 that wraps the SearchDriveUpViewModel target.
                ItemList(contentAsVarargs, nearbyLocations, UnaryCallbackDispatcher(8, target as SearchDriveUpViewModel))
                Unit
            }
            0 -> {
                val userOrNull = o as User?
                val errorOrNull = o1 as Throwable?
                if (userOrNull != null) {
                    val viewModel = target as AccountViewModel
                    // The consent check runs in the view model's coroutine scope, so invoke
                    // returns before it finishes. A null user does nothing here, and the error
                    // argument is ignored.
                    viewModel.viewModelScope.launch { viewModel.checkForPendingStandardConsent(userOrNull) }
                }
                Unit
            }
            5 -> {
                val sessionOrNull = o as ActiveStartStopSession?
                val errorOrNull = o1 as Throwable?
                val viewModel = target as BookingsListViewModel
                // hide runs before either outcome is checked, so it also runs when both session
                // and error are null, and in that case it is the only effect.
                viewModel.hide()
                if (sessionOrNull != null) {
                    // A session takes precedence: when both are non-null, the error is not shown.
                    viewModel.driveUpCheckoutNavigator.resumeStartStopCheckout(sessionOrNull)
                } else if (errorOrNull != null) {
                    viewModel.showError(null, errorOrNull)
                }
                Unit
            }
            else -> {
                val dialog = o as DialogInterface
                val which = o1 as Int
                val intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.addCategory("android.intent.category.DEFAULT")
                val activity = target as BaseActivity
                // The package: URI names this app, so settings opens on its own details page.
                val uri = Uri.parse("package:" + activity.packageName)
                intent.data = uri
                // NEW_TASK starts settings in its own task. NO_HISTORY and EXCLUDE_FROM_RECENTS
                // keep that screen out of the back stack and the recent-apps list once the user
                // leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                activity.startActivity(intent)
                Unit
            }
        }
    }
}
