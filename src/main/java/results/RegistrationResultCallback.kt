package results

import androidx.activity.result.ActivityResultCallback
import com.soldevex.common.ui.activity.MainActivity

/**
 * Result of the registration the main screen starts for a drawer item that needs a signed-in user
 * (the view model keeps that item in pendingNavigationItem). A finished sign-up or sign-in (a result, true
 * for a new user, false for an existing one, as ResultRouter reads it) shows it once.
 */
class RegistrationResultCallback(private val activity: MainActivity) : ActivityResultCallback<Boolean?> {
    override fun onActivityResult(result: Boolean?) {
        if (result != null) {
            val viewModel = activity.viewModel
            val item = viewModel.pendingNavigationItem
            viewModel.pendingNavigationItem = null
            item?.let(viewModel::navigateTo)
        }
    }
}
