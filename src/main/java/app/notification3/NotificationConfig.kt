/*
 * Bundles the application, shared preferences and notification helper into one holder that is
 * passed around as a unit.
 */
package app.notification3

import android.content.SharedPreferences
import app.camera3.NotificationHelper
import app.di2.InjectingApplication

class NotificationConfig(
    val context: InjectingApplication,
    val prefs: SharedPreferences,
    val notificationManager: NotificationHelper,
)
