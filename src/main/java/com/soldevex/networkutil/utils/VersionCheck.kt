/*
 * Turns a server-sent version status string into an optional VersionCheckException whose flags say
 * which status applied. It reads a SharedPreferences entry to hold back a deprecation notice for
 * the version already recorded there. Nothing here writes that entry or uses the listener.
 */
package com.soldevex.networkutil.utils

import android.content.SharedPreferences
import networkutil.callbacks.VersionCheckListener
import app.di2.InjectingApplication
import version.VersionUtil

class VersionCheck(
    private val versionUtil: VersionUtil,
    private val preferences: SharedPreferences,
    val versionCheckUtils: VersionCheckListener,
    appContext: InjectingApplication,
) {
    class VersionCheckException(
        val isDeprecated: Boolean,
        val isDiscontinued: Boolean,
        val isMaintenance: Boolean,
    ) : RuntimeException()

    /**
     * Returns null unless the status is exactly "discontinued", "maintenance" or "deprecated", and
     * matching is case-sensitive. For example, "deprecated" with stored version equal to
     * currentVersion() gives null, while a different or missing stored version gives an exception
     * with only isDeprecated true. A null or unknown status sets no flag and also gives null.
     */
    fun checkVersionStatus(status: String?): VersionCheckException? {
        val versionDiscontinued = "discontinued" == status
        val versionDeprecated = "deprecated" == status
        val versionMaintenance = "maintenance" == status
        // A deprecation notice already shown for the current version is not reported again
        val oldDeprecatedVersion =
            versionDeprecated &&
                versionUtil.currentVersion() == preferences.getString("shown_app_deprecated_version", null)
        return if (versionDiscontinued || versionMaintenance || (!oldDeprecatedVersion && versionDeprecated)) {
            VersionCheckException(versionDeprecated, versionDiscontinued, versionMaintenance)
        } else {
            null
        }
    }
}
