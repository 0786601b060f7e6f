/*
 * Shows an error carried in the launching intent and then closes. onCreate hands the throwable to
 * the error dialog controller and, only for a version-check exception, picks one dialog for
 * deprecation, discontinuation or maintenance. When a dialog is shown, the activity finishes
 * through the dialog's pendingAction; otherwise it finishes at once. The once-per-version rule for
 * the deprecation notice is kept in SharedPreferences.
 */
package com.soldevex.error

import com.soldevex.jp.R

import app.dialog5.AlertDialogV2
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import com.soldevex.networkutil.utils.VersionCheck
import app.callbacks3.BaseComponentActivity
import app.ui6.ErrorDialogController
import launcher.IntentFactory
import advertising.logException
import version.VersionUtil
import javax.inject.Inject

class ErrorOverlayActivity : BaseComponentActivity() {
    companion object {
        /**
         * Starts the intent from the application context, which is not an activity, so
         * FLAG_ACTIVITY_NEW_TASK is added. Any exception is logged and swallowed, so a failing
         * button tap does not crash the overlay.
         */
        fun startIntentFromContext(activity: ErrorOverlayActivity) {
            try {
                val intent = IntentFactory.create(activity)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.applicationContext.startActivity(intent)
            } catch (e: Exception) {
                logException(e)
            }
        }
    }

    /**
     * Lazy, so the extra is read once, on first use in onCreate; it is null when the intent
     * carries no "throwable" extra.
     */
    private val exception: Throwable? by lazy { getException(intent) }

    private fun getException(intent: Intent): Throwable? = intent.getSerializableExtra("throwable") as Throwable?

    @Inject
    lateinit var versionUtil: VersionUtil

    @Inject
    lateinit var preferences: SharedPreferences

    @Inject
    lateinit var dialogHandler: ErrorDialogController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before handleError, so the controller is already observing the lifecycle when
        // it receives the error.
        lifecycle.addObserver(dialogHandler)
        dialogHandler.handleError(null, exception)

        if (exception is VersionCheck.VersionCheckException) {
            // The property is delegated, so Kotlin cannot smart-cast it after the is check, hence
            // the explicit cast.
            val exception = exception as VersionCheck.VersionCheckException
            // A deprecation notice is shown once per app version; otherwise the other states are checked
            val dialog: AlertDialogV2.Builder? =
                if (exception.isDeprecated &&
                    versionUtil.currentVersion() != preferences.getString("shown_app_deprecated_version", null)
                ) {
                    // The version is saved before the dialog shows, so the notice is not repeated
                    // for this version even if the user never taps it. A missing stored value
                    // (null) differs from any current version, so the first run shows it.
                    val newVersion = versionUtil.currentVersion()
                    preferences.edit()
                        .putString("shown_app_deprecated_version", newVersion)
                        .apply()
                    AlertDialogV2.Builder().apply {
                        messageRes = R.string.deprecated_title
                        footnoteRes = R.string.deprecated_description
                        setPositiveButton(R.string.button_ok, null)
                        negativeButtonRes = R.string.go_to_google_play
                        negativeHandler = { _, _ -> startIntentFromContext(this@ErrorOverlayActivity) }
                    }
                } else if (exception.isDiscontinued) {
                    AlertDialogV2.Builder().apply {
                        messageRes = R.string.discontinued_description
                        footnoteRes = R.string.discontinued_footnote
                        negativeButtonRes = R.string.go_to_google_play
                        negativeHandler = { _, _ -> startIntentFromContext(this@ErrorOverlayActivity) }
                        // Only the discontinued dialog sets cancelable to false, and it offers
                        // just the store button.
                        cancelable = false
                    }
                } else if (exception.isMaintenance) {
                    AlertDialogV2.Builder().apply {
                        messageRes = R.string.system_under_maintenance_title
                        footnoteRes = R.string.system_under_maintenance_description
                        setPositiveButton(R.string.button_ok, null)
                    }
                } else {
                    null
                }
            // Deprecation is checked first, so an exception that is both deprecated and
            // discontinued shows the deprecation notice once, and the discontinued dialog on later
            // runs.
            if (dialog != null) {
                // Finishing waits for the dialog's action, so the overlay remains until the user
                // responds.
                dialog.pendingAction = { finish() }
                dialog.show(this)
            } else {
                finish()
            }
            // Returns without reaching finish() below, so the overlay stays open behind the
            // version dialog until it closes.
            return
        }
        // Any error that is not a version-check exception closes the overlay right after it is
        // passed to the controller.
        finish()
    }
}
