/*
 * Immutable UI state: whether geofencing notifications are enabled and whether the popup shows.
 */
package app.geofencing

data class State(
    val isGeofencingEnabled: Boolean,
    val shouldShowPopup: Boolean,
)
