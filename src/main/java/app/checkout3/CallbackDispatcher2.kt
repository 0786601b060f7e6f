/*
 * Turns a (dialog, which) callback into one of two actions picked by the branch fixed at
 * construction. Branch 6 treats the target as an AutoPaySetupFragment and opens the system
 * notification settings screen for the app; every other branch treats the target as a no-argument
 * function and calls it. Both paths first cast dialog to DialogInterface and which to Int, so
 * other argument types throw ClassCastException.
 */
package app.checkout3


import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.provider.Settings
import com.soldevex.feature.usermanagement.ui.fragment.AutoPaySetupFragment

class CallbackDispatcher2(
    val branch: Int,
    val target: Any,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(dialog: Any?, which: Any?): Any? {
        return when (branch) {
            6 -> {
                dialog as DialogInterface
                which as Int
                with(target as AutoPaySetupFragment) {
                    val context = requireContext()
                    val intent = Intent()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        intent.putExtra(
                            Settings.EXTRA_APP_PACKAGE,
                            context.applicationContext.packageName
                        )
                    } else {
                        // Below API 26 the same action is sent, but the package name and uid go
                        // under plain string keys.
                        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        intent.putExtra("app_package", context.applicationContext.packageName)
                        intent.putExtra("app_uid", context.applicationInfo.uid)
                    }
                    startActivity(intent)
                }
            }
            else -> {
                dialog as DialogInterface
                which as Int
                with(target as () -> Unit) {
                    invoke()
                }
            }
        }
    }
}
