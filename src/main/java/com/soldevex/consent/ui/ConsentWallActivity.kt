/*
 * Shows a Compose consent wall for a ConsentWallModel and returns the user's choice to whoever
 * launched it. The model comes from saved state after recreation or from the launch intent, and
 * the activity closes at once if neither has one. The screen's close callback sets the result and
 * finishes. The nested contract builds the launch intent and turns the returned result code and
 * intent into a pair.
 */
package com.soldevex.consent.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalView
import composeui.BaseComposeActivity
import app.registration.screen.LocalResources
import app.account.ConsentWallModel
import app.ui6.ErrorDialogController as DialogHandler
import app.ui.effects.applyStatusBarColor
import app.searchparking.theme.StatusColors
import androidx.compose.ui.Modifier
import app.consent.wall.ConsentWallScreen

class ConsentWallActivity : BaseComposeActivity() {
    /**
     * Exposed to the composition through LocalResources, so it must be assigned before setContent
     * composes; reading it unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var dialogHandler: DialogHandler
    /**
     * Kept only so onSaveInstanceState can write the model back for the next recreation.
     */
    private var consentWallModel: ConsentWallModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over the intent, so a recreated activity reuses the stored model and
        // ignores the launch extra.
        val model = if (savedInstanceState != null) {
            savedInstanceState.getParcelable<ConsentWallModel>("state_consent_wall_model")
        } else {
            intent.getParcelableExtra<ConsentWallModel>("key_consent_wall_model")
        }
        // With no model there is nothing to show, so the activity finishes without setting a
        // result and the caller gets RESULT_CANCELED.
        if (model == null) {
            finish()
            return
        }
        consentWallModel = model
        setContent {
            applyStatusBarColor(
                activity = this,
                view = LocalView.current,
                color = StatusColors.successColor
            )
            CompositionLocalProvider(LocalResources provides dialogHandler) {
                ConsentWallScreen(
                    modifier = Modifier, consentWallModel = model, showConsentWall = true,
                    onCloseConsentWall = { result, data ->
                        // The result code and model go back under "data", where the contract reads them.
                        setResult(result, Intent().putExtra("data", data))
                        finish()
                    }
                )
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("state_consent_wall_model", consentWallModel)
    }

    class ConsentWallActivityContract : ActivityResultContract<ConsentWallModel, Pair<Int, ConsentWallModel?>>() {
        override fun createIntent(context: Context, input: ConsentWallModel): Intent {
            return Intent(context, ConsentWallActivity::class.java).apply {
                putExtra("key_consent_wall_model", input)
            }
        }

        /**
         * When the activity finished without setting a result, intent is null and the pair is
         * (resultCode, null), for example (RESULT_CANCELED, null).
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Pair<Int, ConsentWallModel?> {
            val consentWallData = intent?.getParcelableExtra<ConsentWallModel>("data")
            return Pair(resultCode, consentWallData)
        }
    }
}
