package resolution

import android.app.Activity
import android.content.IntentSender
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener

/**
 * Failure of the location settings check: when the system can fix the settings, its dialog is shown
 * over the activity (request code 10001, the app's location request code); the caller's callback
 * then gets the failure's message.
 */
class LocationPermissionsClickListener(
    private val activity: Activity,
    private val onResult: ((String) -> Unit)?,
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        if (e is ResolvableApiException) {
            try {
                e.startResolutionForResult(activity, 10001)
            } catch (ignored: IntentSender.SendIntentException) {
                // The dialog could not be shown; the settings stay as they are.
            }
        }
        onResult?.invoke(e.message.orEmpty())
    }
}
