package app.booking

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.register.RegisterViewModel

/**
 * R8-merged dialog-button callbacks (dialog, which button); [kind] picks the caller's body.
 * - 6: opens the app's system settings page from the captured activity.
 * - any other kind (1): the linked-account alert of registration sends the user to log in.
 */
class DispatchFunction2C(val kind: Int, val target: Any?) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            6 -> {
                val activity = target as Activity
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivity(intent)
            }
            else -> {
                (target as RegisterViewModel).showLogin()
            }
        }
        return Unit
    }
}
