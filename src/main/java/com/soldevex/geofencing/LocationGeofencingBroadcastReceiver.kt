/*
 * Handles geofence transition broadcasts. It unpacks the event and takes the first triggering
 * geofence. For an enter or exit transition, it reports the event to two analytics providers
 * through the tracker and to Ampli, then records the time for that geofence id in the preference
 * store. Entry and exit times are kept in separate maps. A stored time under ten minutes old for
 * the same id suppresses the event.
 */
package com.soldevex.geofencing

import android.content.Context
import android.content.Intent
import app.analytics4.AirportParkingEvents
import app.analytics4.Ampli
import app.analytics4.DriveUpDurationEvents
import app.camera3.AnalyticsTracker
import analytics.AnalyticsProvider
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.soldevex.R
import injection.InjectingBroadcastReceiver
import javax.inject.Inject
import logging.AppLogger
import org.joda.time.DateTime
import networkutil.callbacks.PreferenceStore

class LocationGeofencingBroadcastReceiver : InjectingBroadcastReceiver() {

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var ampli: Ampli

    @Inject
    lateinit var preferenceStorage: PreferenceStore

    override fun onReceive(context: Context, intent: Intent) {
        // Runs before any injected field is touched, since the lateinit properties throw if read
        // while still unset.
        super.onReceive(context, intent)

        // A null result means the intent carries no geofencing data, and the receiver then does
        // nothing.
        val geofencingEvent = GeofencingEvent.fromIntent(intent)
        if (geofencingEvent != null) {
            if (geofencingEvent.hasError()) {
                val errorMessage = "Geofence error: ${geofencingEvent.errorCode}"
                AppLogger.error(errorMessage)
                return
            }

            val geofenceList = geofencingEvent.triggeringGeofences
            if (geofenceList.isNullOrEmpty()) {
                return
            }

            // Only the first geofence is handled. Any others triggered by the same event are
            // ignored and get no stored time.
            val triggeredGeofence = geofenceList.first()
            val geofenceTransition = geofencingEvent.geofenceTransition
            val isEntry = geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER
            val isExit = geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT
            AppLogger.info("Geofence event: ${triggeredGeofence.requestId}, isEntry: $isEntry, isExit: $isExit")
            // Stays null for any transition other than enter or exit, such as dwell, which skips
            // all of the logic below.
            var gefenceEventsStored: Map<String, Long>? = null
            if (isEntry) {
                gefenceEventsStored = preferenceStorage.getEntryTimes()
            } else if (isExit) {
                gefenceEventsStored = preferenceStorage.getExitTimes()
            }

            if (gefenceEventsStored != null) {
                val longTimestamp = gefenceEventsStored[triggeredGeofence.requestId]
                // Ten minutes after the last stored event for this geofence
                val lastEventHappenedTime = DateTime(longTimestamp).plusMinutes(10)
                // With no stored time, longTimestamp is null and Joda treats a null instant as
                // now, so the window is always in the future. The inner null check lets such a
                // first event through. Example: a time stored at 12:00 and a new event at 12:05
                // give 12:10, which is still ahead, so the event is skipped. At 12:15 it would be
                // logged.
                if (lastEventHappenedTime.isAfterNow || lastEventHappenedTime.millis == System.currentTimeMillis()) {
                    if (longTimestamp != null) {
                        AppLogger.info("Geofence already triggered in last 10 minutes. Skipping event.")
                        return
                    }
                }

                // A copy is made, and the new time replaces any older one for this id. It is only
                // persisted in the matching branch below, after the analytics calls.
                val updatedEvents = LinkedHashMap(gefenceEventsStored)
                updatedEvents[triggeredGeofence.requestId] = DateTime().millis

                // Latitude and longitude are null when the event has no triggering location. The
                // request id fills both the id and the name.
                val params = mapOf(
                    "lat" to geofencingEvent.triggeringLocation?.latitude,
                    "long" to geofencingEvent.triggeringLocation?.longitude,
                    "geofence_id" to triggeredGeofence.requestId,
                    "location_name" to triggeredGeofence.requestId,
                )

                if (isEntry) {
                    AppLogger.info("Triggering geofence entry event for ${triggeredGeofence.requestId}")
                    analytics.logTimedEvent(
                        R.string.geofencing_entry_event,
                        params,
                        AnalyticsProvider.EXPONEA
                    )

                    analytics.logTimedEvent(
                        R.string.geofencing_entry_event,
                        params,
                        AnalyticsProvider.ITERABLE
                    )

                    val entryEvent = AirportParkingEvents()
                    entryEvent.eventType = "geofencing_entry"
                    entryEvent.eventProperties = linkedMapOf(
                        "geofence_location" to triggeredGeofence.requestId
                    )
                    ampli.track(entryEvent)

                    // Saving the entry map restarts the ten-minute window for this id on entries
                    // only. The exit map is left untouched.
                    preferenceStorage.setEntryTimes(updatedEvents)
                }

                if (isExit) {
                    AppLogger.info("Triggering geofence exit event for ${triggeredGeofence.requestId}")

                    analytics.logTimedEvent(
                        R.string.geofencing_exit_event,
                        params,
                        AnalyticsProvider.EXPONEA
                    )

                    analytics.logTimedEvent(
                        R.string.geofencing_exit_event,
                        params,
                        AnalyticsProvider.ITERABLE
                    )

                    val exitEvent = DriveUpDurationEvents()
                    exitEvent.eventType = "geofencing_exit"
                    exitEvent.eventProperties = linkedMapOf(
                        "geofence_location" to triggeredGeofence.requestId
                    )
                    ampli.track(exitEvent)

                    // Only the exit map is updated, so a recent entry for the same id never
                    // suppresses this exit.
                    preferenceStorage.setExitTimes(updatedEvents)
                }
            }
        }
    }
}
