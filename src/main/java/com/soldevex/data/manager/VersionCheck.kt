/*
 * Turns a status string into a VersionCheckException that flags deprecation, discontinuation or
 * maintenance, and offers a static helper that opens an error overlay screen. The deprecated case
 * is checked against the version stored under shown_app_deprecated_version, which checkVersion
 * reads but never writes.
 */
package com.soldevex.data.manager

import app.di2.InjectingApplication as AppContext
import android.content.SharedPreferences
import com.soldevex.error.ErrorOverlayActivity
import launcher.IntentFactory
import logging.AppLogger as ErrorLogger
import version.VersionUtil
import android.content.Intent

class VersionCheck(
    val versionUtil: VersionUtil,
    val preferences: SharedPreferences,
    val appContext: AppContext
) {

    // Returns the exception to report for the given status, or null when nothing has to be shown.
    fun checkVersion(type: String?): VersionCheckException? {
        val discontinued = "discontinued" == type
        val deprecated = "deprecated" == type
        val maintenance = "maintenance" == type

        // Discontinued and maintenance always report. Deprecated reports only while the current
        // version differs from the stored one: current 5.2 with stored 5.1 reports, but stored 5.2
        // returns null.
        if (discontinued ||
            maintenance ||
            deprecated && versionUtil.currentVersion() != preferences.getString("shown_app_deprecated_version", null)
        ) {
            return VersionCheckException(deprecated, discontinued, maintenance)
        }
        return null
    }

    class VersionCheckException(
        val isDeprecated: Boolean,
        val isDiscontinued: Boolean,
        val isMaintenance: Boolean
    ) : RuntimeException()

    companion object {

        @JvmStatic
        fun showErrorOverlay(activity: ErrorOverlayActivity) {
            try {
                val intent = IntentFactory.create(activity).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // NEW_TASK is needed because the start goes through the application context rather
                // than an activity, and a failure is logged rather than rethrown.
                activity.applicationContext.startActivity(intent)
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
        }

    }
}
