package analytics

import advertising.removeNullValues
import advertising.toBundle
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends events to Firebase Analytics, their properties as the event's parameters (null values left
 * out).
 */
class FirebaseEventTracker(context: Context) {
    val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    fun logEvent(title: String, properties: Map<String, Any?>) {
        analytics.logEvent(title, properties.removeNullValues().toBundle())
    }
}
