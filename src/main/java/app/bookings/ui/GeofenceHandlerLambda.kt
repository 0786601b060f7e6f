package app.bookings.ui

import android.content.Context
import analytics.AnalyticsProvider
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.google.android.gms.location.LocationServices
import com.soldevex.R
import androidx.core.content.ContextCompat
import com.soldevex.data.manager.service.ActiveBookingService
import com.soldevex.feature.bookings.data.manager.BookingGeofenceBroadcastReceiver
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import org.joda.time.DateTime

/**
 * The booking geofence receiver's callback for the booking named by the triggering geofence's request id:
 * an entry or exit at a booking that has not ended is logged with the booking and the triggering location;
 * arriving at it starts the ongoing booking notification (ActiveBookingService); a booking that is gone or
 * has ended loses its geofence.
 */
class GeofenceHandlerLambda(
    private val receiver: BookingGeofenceBroadcastReceiver,
    private val context: Context,
    private val geofencingEvent: GeofencingEvent,
) : (Booking?, Throwable?) -> Unit {

    override fun invoke(booking: Booking?, error: Throwable?) {
        if (booking == null) {
            if (error == null) {
                // Only the first triggering geofence named the booking looked up.
                geofencingEvent.triggeringGeofences?.firstOrNull()?.requestId
                    ?.let { LocationServices.getGeofencingClient(context).removeGeofences(listOf(it)) }
            }
            return
        }
        val end = booking.endDate
        if (end != null && !end.isAfter(DateTime.now())) {
            receiver.geofencing.removeGeofences(listOf(booking))
            return
        }
        val event = when (geofencingEvent.geofenceTransition) {
            Geofence.GEOFENCE_TRANSITION_ENTER -> R.string.geofencing_entry_event
            Geofence.GEOFENCE_TRANSITION_EXIT -> R.string.geofencing_exit_event
            else -> return
        }
        val params = mapOf(
            "lat" to geofencingEvent.triggeringLocation?.latitude,
            "long" to geofencingEvent.triggeringLocation?.longitude,
            "geofence_id" to booking.id.toString(),
            "booking_id" to booking.id,
        )
        receiver.analyticsTracker.logTimedEvent(event, params, AnalyticsProvider.ALL)
        // Arriving at the space starts the ongoing booking notification; the service stops by itself for a
        // booking that has nothing to count down.
        if (geofencingEvent.geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
            ContextCompat.startForegroundService(context, ActiveBookingService.createIntent(context, booking.id))
        }
    }
}
