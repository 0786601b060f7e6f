/*
 * isFullyReady needs all five flags true; the microphone permission is not required.
 */
package app.preferences

fun PreferencesAndProfileState.isFullyReady():Boolean{
        return hasTurnedOnLocation && hasOneOrMoreVehicle && isAuthenticated && hasOneOrMorePaymentMethod && hasGrantedLocationPermission
            }
