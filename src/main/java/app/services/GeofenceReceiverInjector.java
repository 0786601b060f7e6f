package app.services;

/**
 * Injector of the geofence broadcast receiver, listed among the interfaces of the singleton component.
 * The booking geofence receiver's injection base (geofence.GeofenceReceiverBase) calls it.
 */
public interface GeofenceReceiverInjector {
    void injectBookingGeofenceBroadcastReceiver(com.soldevex.feature.bookings.data.manager.BookingGeofenceBroadcastReceiver receiver);
}
