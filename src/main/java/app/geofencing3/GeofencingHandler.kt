/*
 * Fetches geofenced locations from the remote source and, only when that call succeeds, replaces
 * every geofence registered through this class with a fresh set built from the response. Each
 * location becomes a circular geofence that lasts two hours and reports enter and exit
 * transitions. The geofences are registered through the Play services geofencing client. One
 * lazily created PendingIntent is shared by the removal and the addition, so a later call clears
 * the geofences an earlier call added. Transitions go to LocationGeofencingBroadcastReceiver, and
 * the result of the add task goes to EventRouter and FailureListener.
 */
package app.geofencing3

import advertising.logWarning
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent
import app.booking.ui.EventRouter
import app.di2.InjectingApplication
import app.listeners.FailureListener
import app.location.LocationProvider
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.soldevex.networkutil.ApiResult
import com.soldevex.geofencing.LocationGeofencingBroadcastReceiver
import geofencing.remote.GeofencingRemoteDataSource
import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.base.BaseDuration

class GeofencingHandler(
    private val context: InjectingApplication,
    private val locationManager: LocationProvider,
    private val geofencingRemoteDataSource: GeofencingRemoteDataSource,
) : GeofencingInitializer {

    /**
     * A PendingIntent for the BroadcastReceiver to handle geofence transitions.
     * This instance of PendingIntent is mutable, as geofencing needs to add the transition to it
     */
    private val pendingIntent: PendingIntent by lazy {
        PendingIntent.getBroadcast(
            context,
            131, // request code
            Intent(context, LocationGeofencingBroadcastReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
        )
    }

    @SuppressLint("MissingPermission")
    override suspend fun initialize() {
        // Removal happens only after this fetch succeeds, so an error or other non-success result
        // returns early and leaves the previously registered geofences active.
        val result = geofencingRemoteDataSource.getGeoFencedLocations()
        if (result !is ApiResult.SuccessResult) {
            return
        }

        // This removes the geofences tied to this PendingIntent before the list is rebuilt. The
        // returned task is not awaited before the new geofences are added.
        LocationServices.getGeofencingClient(context).removeGeofences(
            pendingIntent,
        )

        // rebuild the list of the geofences every time this is initialized
        val geofenceList: List<Geofence> = result.value.map { geofence ->
            val now = DateTime()
            // The duration runs from now to now plus 120 minutes, which is 7,200,000 ms. It is
            // computed again for each location, but the result is always the same length.
            val duration: BaseDuration = Duration(now, now.plusMinutes(120))
            // The request id comes from the location name. A notification responsiveness of 60 *
            // 1000 allows delivery to be delayed by up to 60,000 ms.
            Geofence.Builder()
                .setRequestId(geofence.name)
                .setCircularRegion(geofence.lat, geofence.lng, geofence.radius.toFloat())
                .setExpirationDuration(duration.millis)
                .setNotificationResponsiveness(60 * 1000)
                .setTransitionTypes(
                    Geofence.GEOFENCE_TRANSITION_ENTER or
                        Geofence.GEOFENCE_TRANSITION_EXIT,
                )
                .build()
        }

        // A successful but empty response skips registration, so no geofences are left after the
        // removal above.
        if (geofenceList.isNotEmpty()) {
            addGeofences(geofenceList, pendingIntent)
        }
    }

    /**
     * Adds geofences. This method should be called after the user has granted the location
     * permission.
     */
    private fun addGeofences(geofenceList: List<Geofence>, pendingIntent: PendingIntent) {
        // Geofences are added only when location services report on. Otherwise, the add call could
        // throw a SecurityException.
        if (!geofenceList.isEmpty()) {
            // Android can throw a SecurityException if the app tries to add geofences without providing the users
            // permissions to do so
            if (locationManager.isLocationServicesOn()) {
                // With enter and exit initial triggers, each geofence reports at once whether the
                // device is already inside it or outside it when it is added.
                val geofencingRequest = GeofencingRequest.Builder()
                    .setInitialTrigger(
                        GeofencingRequest.INITIAL_TRIGGER_ENTER or
                            GeofencingRequest.INITIAL_TRIGGER_EXIT,
                    )
                    .addGeofences(geofenceList)
                    .build()

                val geofencingClient = LocationServices.getGeofencingClient(context)
                // The completion and failure listeners are attached to the Task returned by
                // addGeofences.
                geofencingClient.addGeofences(geofencingRequest, pendingIntent).also {
                    it?.apply {
                        addOnCompleteListener(
                            EventRouter(10, geofenceList),
                        )
                        addOnFailureListener(FailureListener())
                    }
                }
            } else {
                // Reaching this branch still leaves the old geofences removed, because the removal
                // ran earlier in initialize.
                logWarning("Geofencing", "App does not have required permission to add Geofence")
            }
        }
    }
}
