/*
 * Hosts the Compose sign-in and registration UI and hands the outcome back to the caller. onCreate
 * binds dialogHandler to the activity lifecycle, then composes AuthRootContent inside ThemeHost.
 * The nav host there reads the ROUTE extra into startDestination and shows either the consent wall
 * or a NavHost whose destinations call back into RegistrationContent. Callers launch it through
 * newIntent, which passes a route and a registration config, or through
 * ConsentWallActivityContract, which passes the ConsentWall route and a model. Results come back
 * under KEY_DATA: a Boolean from the registration flow, or a ConsentWallModel from the wall.
 */
package com.soldevex.auth.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import authflow.AuthFlowActions
import app.auth.AuthActivityBase
import app.registration.screen.RegistrationFlow
import app.callbacks.BinaryCallbackDispatcher
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import app.fragment.base.FragmentSwitchFunction
import app.account.ConsentWallModel
import app.ui6.ErrorDialogController
import app.activityresult.ActionRouter
import javax.inject.Inject
import kotlin.Pair
import app.resetpass.coroutines.DispatchAction
import route.TabContent
import belritec.styles.TitledStyle
import app.searchparking.theme.ThemeHost

class AuthActivity : AuthActivityBase() {

    @Inject
    lateinit var dialogHandler: ErrorDialogController

    /**
     * Set by AuthNavHostContent on every composition, so reading it before the first composition
     * throws UninitializedPropertyAccessException.
     */
    lateinit var startDestination: TabContent

    @Composable
    fun RegistrationContent(titledStyle: TitledStyle<*>, onLinkExpired: () -> Unit) {
        // Null when the activity was started by ConsentWallActivityContract, since only newIntent
        // puts REGISTRATION_CONFIG. The null is passed through to RegistrationFlow.
        val registrationConfig: RegistrationConfig? = intent?.getParcelableExtra(REGISTRATION_CONFIG)

        // Keying remember on the activity builds each callback once per activity instance and
        // reuses it across recompositions. The cast runs once, when the callback is built, and
        // throws ClassCastException if the object is not of that function type.
        val resetPasswordStart = remember(this) { DispatchAction(23, this) as () -> Unit }
        val verifyOtp = remember(this) { FragmentSwitchFunction(6, this) as () -> Unit }
        val onRegistration = remember(this) { BinaryCallbackDispatcher(6, this) as (Int, () -> Unit) -> Unit }
        // A finished sign-in returns RESULT_OK with isNewUser in "data", as RegistrationActivity does.
        val onMapResult = remember(this) { { isNewUser: Boolean -> setResult(RESULT_OK, Intent().putExtra(KEY_DATA, isNewUser)); finish() } }
        val onSubmit = remember(this) { ActionRouter(27, this) as () -> Unit }
        val onError = remember(this) { AuthFlowActions(0, this) }

        // The arguments are positional, so their order must match RegistrationFlow's parameters.
        RegistrationFlow(
            resetPasswordStart,
            titledStyle,
            registrationConfig,
            verifyOtp,
            onRegistration,
            onMapResult,
            onLinkExpired,
            onSubmit,
            onError,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bound before setContent, so the handler provided through LocalResources already has
        // the lifecycle when content first composes.
        dialogHandler.lifecycle = lifecycle

        setContent {
            ThemeHost.SetContent {
                // A new AuthRootContent wrapper is built and invoked each time this lambda
                // composes.
                AuthRootContent(this@AuthActivity)()
            }
        }
    }

    /**
     * parseResult pairs the result code with the model under KEY_DATA. When the activity finishes
     * without setResult, Android delivers RESULT_CANCELED with no intent, so the pair is
     * (RESULT_CANCELED, null).
     */
    class ConsentWallActivityContract :
        ActivityResultContract<ConsentWallModel, Pair<Int, ConsentWallModel?>>() {

        override fun createIntent(context: Context, input: ConsentWallModel): Intent =
            Intent(context, AuthActivity::class.java).apply {
                putExtra(ROUTE, TabContent.ConsentWall)
                putExtra(KEY_CONSENT_WALL_MODEL, input)
            }

        override fun parseResult(
            resultCode: Int,
            intent: Intent?,
        ): Pair<Int, ConsentWallModel?> = resultCode to intent?.getParcelableExtra(KEY_DATA)
    }

    companion object {

        /**
         * Internal so that AuthNavHostContent can read the same extras.
         */
        internal const val ROUTE = "route"
        private const val REGISTRATION_CONFIG = "registration_config"

        internal const val KEY_CONSENT_WALL_MODEL = "key_consent_wall_model"
        /**
         * Carries a Boolean from the registration flow, or a ConsentWallModel from the consent
         * wall.
         */
        internal const val KEY_DATA = "data"

        /**
         * Launches the registration flow at the given destination, which must be a TabContent
         * because the nav host casts the ROUTE extra to one.
         */
        fun newIntent(
            context: Context,
            config: RegistrationConfig,
            startDestination: TabContent,
        ): Intent {
            return Intent(context, AuthActivity::class.java).apply {
                putExtra(ROUTE, startDestination)
                putExtra(REGISTRATION_CONFIG, config)
            }
        }
    }
}
