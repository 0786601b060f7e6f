package app.location2

import advertising.logWarning
import android.Manifest
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.soldevex.feature.bookings.data.manager.BookingGeofenceBroadcastReceiver
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking

/**
 * Geofences around the parking spaces of the user's bookings: arriving at or leaving a booked
 * space reaches BookingGeofenceBroadcastReceiver, which reads the booking id from the request id.
 */
class Geofencing(private val context: Context) {

    /** Adding and removing use this one PendingIntent; location services add the event as extras. */
    private val pendingIntent: PendingIntent by lazy {
        PendingIntent.getBroadcast(
            context,
            1,
            Intent(context, BookingGeofenceBroadcastReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
        )
    }

    /**
     * Registers a geofence for each booking whose space has a location and which has not ended;
     * a booking without an end keeps its geofence until it is removed.
     */
    @SuppressLint("MissingPermission")
    fun addGeofences(bookings: List<Booking>) {
        val now = System.currentTimeMillis()
        val geofences = bookings.mapNotNull { booking ->
            val location = booking.listing.location ?: return@mapNotNull null
            val end = booking.endDate?.millis
            if (end != null && end <= now) return@mapNotNull null
            Geofence.Builder()
                .setRequestId(booking.id.toString())
                .setCircularRegion(location.latitude, location.longitude, RADIUS_METERS)
                .setExpirationDuration(if (end == null) Geofence.NEVER_EXPIRE else end - now)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)
                .build()
        }
        if (geofences.isEmpty()) return
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            logWarning("Geofencing", "App does not have required permission to add Geofence")
            return
        }
        val request = GeofencingRequest.Builder()
            .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
            .addGeofences(geofences)
            .build()
        LocationServices.getGeofencingClient(context).addGeofences(request, pendingIntent)
    }

    /** Removes the geofences of these bookings. */
    fun removeGeofences(bookings: List<Booking>) {
        if (bookings.isEmpty()) return
        LocationServices.getGeofencingClient(context).removeGeofences(bookings.map { it.id.toString() })
    }

    companion object {
        /** How near a booked space counts as arrived. */
        const val RADIUS_METERS = 200f
    }
}
