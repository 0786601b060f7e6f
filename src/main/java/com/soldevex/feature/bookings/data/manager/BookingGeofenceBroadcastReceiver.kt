/*
 * Handles geofence broadcasts tied to bookings. It reads the GeofencingEvent from the intent and
 * logs either the error or the transition kind. It then stops on an error, missing or empty
 * geofences, or an unauthenticated session. Otherwise the first triggering geofence's request id
 * is taken as a booking id, and that booking is fetched with GeofenceHandlerLambda as the receiver
 * of the result.
 */
package com.soldevex.feature.bookings.data.manager

import advertising.logInfo
import advertising.logWarning
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.gms.location.GeofencingEvent
import com.google.android.gms.location.Geofence
import geofence.GeofenceReceiverBase
import app.notification3.NotificationConfig
import app.bookings.ui.GeofenceHandlerLambda
import javax.inject.Inject
import app.location2.Geofencing
import app.camera3.AnalyticsTracker
import app.booking.flow.BookingRepository
import app.payment.intent.UserManager

@AndroidEntryPoint
class BookingGeofenceBroadcastReceiver : GeofenceReceiverBase() {

    @Inject
    lateinit var bookingRepository: BookingRepository

    @Inject
    lateinit var geofencing: Geofencing

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var notificationConfig: NotificationConfig

    override fun onReceive(context: Context, intent: Intent) {
        // Hilt injects the @Inject fields in super.onReceive, so it must run before any of them is
        // used.
        super.onReceive(context, intent)

        // A null event, from an intent that carries no geofencing data, ends handling without
        // logging.
        val geofencingEvent = GeofencingEvent.fromIntent(intent) ?: return
        logInfo("Geofencing", "onReceived GeofenceEvent")
        val errorCode = geofencingEvent.errorCode
        // -1 means the event carries no error
        if (errorCode != -1) {
            val errorMessage = when (errorCode) {
                //The geofence service is not available now.
                1000 -> "Geofence not available"
                //Your app has registered too many geofences.
                1001 -> "Too many geofences"
                //You have provided too many PendingIntents to the addGeofences() call.
                1002 -> "Too many pending intents"
                else -> "Unknown geofence error"
            }
            logWarning("Geofencing", errorMessage)
        } else {
            val transition = geofencingEvent.geofenceTransition
            // An exit event logs "exit". Any value other than 1, 2 or 4 logs "unknown", yet
            // processing still continues.
            val transitionString = when (transition) {
                1 -> "entry"
                2 -> "exit"
                4 -> "dwell"
                else -> "unknown"
            }
            logWarning("Geofencing", transitionString)
        }

        // The error is checked again here so that errors are logged above before the early exit.
        if (errorCode != -1) return

        val geofencesList = geofencingEvent.triggeringGeofences ?: return //if there are no geofences, exit

        // The session check comes before the empty-list check, and both exit silently.
        if (!userManager.session.isAuthenticated()) return
        if (geofencesList.isEmpty()) return

        // Only the first triggering geofence is handled
        val first = geofencesList[0] as Geofence
        try {
            // A request id of "42" fetches booking 42. A non-numeric id throws
            // NumberFormatException, which is caught below and drops the event without a log.
            val requestId = first.requestId.toInt() // request id is booking id
            bookingRepository.fetchBookings(requestId, false, false, GeofenceHandlerLambda(this, context, geofencingEvent))
        } catch (e: NumberFormatException) {
            return
        }
    }
}
