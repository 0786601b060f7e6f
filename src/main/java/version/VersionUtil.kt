package version

import android.content.Context

/**
 * The installed app's version name, as the version checks compare it with the one a deprecation
 * notice was last shown for.
 */
class VersionUtil(private val context: Context) {
    fun currentVersion(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
}
