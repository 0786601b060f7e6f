/*
 * Handles activity results chosen by kind. Kind 0 clears the home refresh flag and reloads the
 * home only on RESULT_OK. Kind 1 passes the ManageResult to DefaultEmbeddedSheetLauncher.a. Any
 * other kind runs an hourly/daily place search on the SearchParkingFragment view model, filling in
 * any missing time from the fragment's default.
 */
package app.home.listeners

import androidx.activity.result.ActivityResultCallback
import app.click.SearchRequestResult
import app.searchparking.ui3.SearchParkingFragment
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.soldevex.home.ui.view.HomeActivity
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedSheetLauncher
import com.stripe.android.paymentelement.embedded.manage.ManageResult
import result.LauncherResult

class SearchResultHandler(val kind: Int, val target: Any?) :
    ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                val activityResult = result as LauncherResult
                val activity = target as HomeActivity
                val vm = activity.viewModel
                vm.refreshing = false
                // -1 is Activity.RESULT_OK
                if (activityResult.resultCode == -1) {
                    vm.refreshing = false
                    vm.setupHome()
                }
            }
            1 -> DefaultEmbeddedSheetLauncher.a(target as DefaultEmbeddedSheetLauncher, result as ManageResult)
            else -> {
                val searchResult = result as SearchRequestResult?
                if (searchResult != null) {
                    val fragment = target as SearchParkingFragment
                    val vm = fragment.viewModel
                    // Start and end fall back separately. A result with a start but no end
                    // searches from its own start to the default end.
                    val start = searchResult.startTime ?: fragment.defaultSearchTime.start
                    val end = searchResult.endTime ?: fragment.defaultSearchTime.end
                    vm.searchPlace(searchResult.placeItem, false, SearchTimes.HourlyDaily(start, end), null)
                }
            }
        }
    }
}
