/*
 * Checks the URI path of a VIEW intent against regexes read from string resources and runs the
 * action for the first pattern that matches.
 */
package advertising

import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri

class DeepLinkMatcher(val context: ContextWrapper) {

    fun handleDeepLink(
        intent: Intent,
        pathPatternRes: List<Int>,
        action: (Uri) -> Unit,
    ): Boolean {
        val data: Uri? = intent.data

        if (intent.action == Intent.ACTION_VIEW && data != null) {
            // Patterns must match the whole path. For example, "/item/[0-9]+" matches "/item/42"
            // but not "/item/42/x". Every resource is read and compiled on each call.
            val pathPatterns = pathPatternRes.map { resId ->
                context.getString(resId).toRegex()
            }

            pathPatterns.forEach { path ->
                val dataPath = data.path ?: return@forEach

                // Stops at the first pattern that matches. A missing path or a non-VIEW
                // intent gives false.
                if (path.matches(dataPath)) {
                    action(data)
                    return true
                }
            }
        }
        return false
    }
}
