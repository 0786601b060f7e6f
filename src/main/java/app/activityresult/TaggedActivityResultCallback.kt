package app.activityresult

import androidx.activity.result.ActivityResultCallback
import app.payment.ParcelPaymentMethod
import com.soldevex.common.ui.activity.MainActivity

/**
 * Result of the add-payment-card screen the main screen opens for a missing payment method. A
 * card that was added (non-null result) reloads the user, whose payment methods changed.
 */
class TaggedActivityResultCallback(private val activity: MainActivity) : ActivityResultCallback<ParcelPaymentMethod?> {
    override fun onActivityResult(result: ParcelPaymentMethod?) {
        if (result != null) {
            val viewModel = activity.viewModel
            viewModel.userManager.fetchUser(false, viewModel::onUserUpdated)
        }
    }
}
