package app.activityresult

import androidx.activity.result.ActivityResultCallback
import com.soldevex.common.ui.activity.MainActivity

/** Hands an activity result to the handler that [branch] selects, using [owner] as its receiver. */
class ResultRouter(val branch: Int, val owner: Any) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (branch) {
            else -> {
                val granted = result as Boolean?
                if (granted != null) {
                    val viewModel = (owner as MainActivity).viewModel
                    viewModel.userManager.fetchUser(false, viewModel::onUserUpdated)
                }
            }
        }
    }
}
