/*
 * Holds the Application and AnalyticsTracker passed in, exposing them as read-only properties.
 */
package app.context

import android.app.Application
import app.camera3.AnalyticsTracker

class AppContextHolder(context: Application, analytics: AnalyticsTracker) {
    val application: Application = context
    val analytics: AnalyticsTracker = analytics
}
