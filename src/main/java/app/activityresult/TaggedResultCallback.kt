package app.activityresult

import androidx.activity.result.ActivityResultCallback
import com.soldevex.common.ui.activity.MainActivity
import com.soldevex.common.ui.activity.ProfileWebviewActivity

/**
 * Result of the profile web page opened from the main screen's drawer header. Logging out there
 * leaves the drawer with no user, so it is rebuilt for the logged-out state.
 */
class TaggedResultCallback(private val activity: MainActivity) :
    ActivityResultCallback<ProfileWebviewActivity.ProfileResult> {
    override fun onActivityResult(result: ProfileWebviewActivity.ProfileResult) {
        if (result.didLogOut) {
            activity.viewModel.onUserUpdated(null)
        }
    }
}
