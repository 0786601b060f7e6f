/*
 * Ties login work to the lifecycle of the component it observes. It keeps a reference to the owner
 * when that owner is a LoginHostFragment, clears the auth controller whenever the owner pauses,
 * and drops the reference on destroy. launchRegistration uses the held fragment to open the
 * registration screen for a result, so it only has an effect between the host's onCreate and
 * onDestroy.
 */
package com.soldevex.feature.usermanagement.data.manager

import android.content.Context
import androidx.appcompat.widget.d_2
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import auth.AuthController
import com.soldevex.common.DialogHandler
import com.soldevex.feature.usermanagement.ui.activity.RegistrationActivity
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import fragment.LoginHostFragment
import app.payment.intent.UserManager

class OneTimeLoginController
constructor(
    private val context: Context,
    private val authController: AuthController,
    private val userManager: UserManager,
    private val dialogHandler: DialogHandler,
) : DefaultLifecycleObserver {

    private var hostFragment: LoginHostFragment? = null

    override fun onCreate(owner: LifecycleOwner) {
        hostFragment = owner as? LoginHostFragment
    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {
        authController.clear()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The owner is compared by identity, so only the owner that was stored is released.
        if (hostFragment === owner) hostFragment = null
    }

    override fun onStop(owner: LifecycleOwner) {

    }

    fun launchRegistration() {
        // Does nothing when no host fragment is held, for example when the owner was not a
        // LoginHostFragment.
        hostFragment?.let { fragment ->
            val config = d_2.b(RegistrationConfig.Companion, true, false, false, false)
            fragment.startActivityForResult(RegistrationActivity.createIntent(context, config), 20)
        }
    }
}
