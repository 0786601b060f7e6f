package app.callbacks

import android.content.Context
import android.content.DialogInterface
import app.ui6.ErrorDialogController
import com.soldevex.feature.usermanagement.ui.activity.RegistrationActivity
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig

/**
 * The login buttons of the error dialogs (R8 merged these dialog click lambdas by kind). An
 * authentication error (api code 1001) or a logged-out notice offers the user to sign in again.
 * Kinds 7 and 10: ErrorDialogController's alert and info dialogs, which open the sign-in screen
 * the controller's auth navigation picks. Kind 1: the static logged-out dialog, which only has a
 * context and opens the registration screen with the default config.
 */
class Offer2(@JvmField val kind: Int, @JvmField val target: Any?) : (DialogInterface, Int) -> Any?, DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        invoke(dialog, which)
    }

    override fun invoke(dialog: DialogInterface, which: Int): Any? {
        when (kind) {
            1 -> {
                val context = target as Context
                context.startActivity(
                    RegistrationActivity.RegistrationIntentFactory.newIntent(context, RegistrationConfig(false, false, false, false))
                )
            }
            else -> {
                val controller = target as ErrorDialogController
                controller.activity.startActivity(controller.authNavigation.createIntent(null))
            }
        }
        return Unit
    }
}
