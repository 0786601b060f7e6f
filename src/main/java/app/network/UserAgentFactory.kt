/*
 * Builds a User-Agent header pair from manufacturer, model, Android release, package name and app
 * version name.
 */
package app.network

import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.os.Build

object UserAgentFactory {

    fun createUserAgentHeader(context: ContextWrapper): Pair<String, String> {
        val packageInfo = try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            // A missing package yields null, which the string template prints as "null" for the
            // version.
            null
        }

        var userAgent = "${Build.MANUFACTURER.replace(" ", "_")}/" +
                "${Build.MODEL.replace(" ", "_")}" +
                " Android/${Build.VERSION.RELEASE}" +
                " ${context.packageName}/"

        // For example, "Maker/Model_X Android/14 app.pkg/2.1 ", including the trailing space.
        userAgent += "${packageInfo?.versionName} "

        return "User-Agent" to userAgent
    }
}
