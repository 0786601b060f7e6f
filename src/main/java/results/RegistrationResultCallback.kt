package results

import androidx.activity.result.ActivityResultCallback
import com.soldevex.common.ui.activity.MainActivity

/**
 * Result of the registration the main screen starts for an action that needs a signed-in user
 * (the view model keeps that action in pendingAction). A completed registration runs it once.
 */
class RegistrationResultCallback(private val activity: MainActivity) : ActivityResultCallback<Boolean?> {
    override fun onActivityResult(result: Boolean?) {
        if (result == true) {
            val viewModel = activity.viewModel
            val action = viewModel.pendingAction
            viewModel.pendingAction = null
            action?.invoke()
        }
    }
}
