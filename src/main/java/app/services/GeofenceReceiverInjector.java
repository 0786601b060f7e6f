package app.services;

/**
 * Injector of the geofence broadcast receiver, listed among the interfaces of the singleton component.
 * Nothing in this tree calls it, so it declares no members.
 */
public interface GeofenceReceiverInjector {
}
