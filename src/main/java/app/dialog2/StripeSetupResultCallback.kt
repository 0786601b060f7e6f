/*
 * Receives the result of a Stripe SetupIntent next action for Google Pay. On success, it passes
 * the token and method data that BaseActivity.handleGooglePayToken stored to GooglePayManager. On
 * error, it shows a destructive alert with an OK button. It must run only after that pair has been
 * set.
 */
package app.dialog2

import com.soldevex.jp.R

import app.dialog5.AlertDialogV2
import com.soldevex.data.manager.payment.GooglePayManager
import com.stripe.android.ApiResultCallback
import com.stripe.android.SetupIntentResult

class StripeSetupResultCallback(
    private val activity: BaseActivity,
    private val googlePayManager: GooglePayManager
) : ApiResultCallback<SetupIntentResult> {
    override fun onError(exception: Exception) {
        val message = activity.getString(R.string.pi_confirm_error_title)
        AlertDialogV2.Builder().apply {
            setDestructive()
            setMessage(R.string.something_went_wrong)
            footnote = message
            negativeButtonRes = R.string.f_ok
            negativeHandler = null
        }.show(activity)
    }

    override fun onSuccess(result: SetupIntentResult) {
        googlePayManager.onPaymentAuthorized(activity.stripeGoogleTokenChallengeData.first, activity.stripeGoogleTokenChallengeData.second)
    }
}
