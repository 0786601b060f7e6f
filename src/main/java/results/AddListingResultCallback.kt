package results

import android.app.Activity
import androidx.activity.result.ActivityResultCallback
import com.soldevex.common.ui.activity.MainActivity
import com.soldevex.common.ui.widget.navigation.NavigationItem

/**
 * Result of the add-listing web page opened from the main screen's drawer. A listing added there
 * (RESULT_OK) opens the owner's spaces, the drawer's listing item.
 */
class AddListingResultCallback(private val activity: MainActivity) : ActivityResultCallback<Int> {
    override fun onActivityResult(result: Int) {
        if (result == Activity.RESULT_OK) {
            activity.viewModel.handleNavigationItem(NavigationItem.ListingItem)
        }
    }
}
