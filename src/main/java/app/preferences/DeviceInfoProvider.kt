/*
 * Supplies the ProfileAttributes maps from the device and the signed-in user, and maps the
 * repository user into a UserProfile. superProperties holds the last known coordinates, properties
 * describes the device and its private network addresses, and userProperties reverse-geocodes the
 * last known position into an address. Every getter is recomputed on each read, and nothing is
 * cached between calls.
 */
package app.preferences

import advertising.removeNullValues
import android.location.Address
import android.location.Geocoder
import android.os.Build
import app.di2.InjectingApplication
import app.location.LocationProvider
import app.profile.ProfileAttributes
import app.profile.UserProfile
import app.profile.UserVehicle
import com.soldevex.data.model.Result
import java.net.NetworkInterface
import java.net.SocketException
import logging.AppLogger
import paymentrepo.UserRepository
import com.soldevex.jp.R

class DeviceInfoProvider(private val context: InjectingApplication,private val locationManager: LocationProvider, private val userRepository: UserRepository) :ProfileAttributes {


    override val superProperties: Map<String, Any?> get() {
        // When location is off, both coordinates are null before removeNullValues runs.
        val locationData = if (locationManager.isEnabled()) locationManager.getLastKnownLatLng() else null
        return mapOf("latitude" to locationData?.latitude,"longitude" to locationData?.longitude).removeNullValues()
    }

    override val properties: Map<String, Any> get() {
        val ipAddresses = StringBuilder()

        try {
            val enumeration = NetworkInterface.getNetworkInterfaces()
            while (enumeration.hasMoreElements()) {
                val networkInterface = enumeration.nextElement()
                val addresses = networkInterface.inetAddresses
                while (addresses.hasMoreElements()) {
                    val address = addresses.nextElement()
                    // Only site-local addresses (10/8, 172.16/12, 192.168/16) are kept, so
                    // loopback and public addresses are skipped.
                    if (!address.isSiteLocalAddress) {
                        continue
                    }
                    val ip = address.hostAddress
                    if (ipAddresses.isEmpty()) {
                        ipAddresses.append(ip)
                    } else {
                        ipAddresses.append(", $ip")
                    }
                }
            }
        } catch (ex: SocketException) {
            // A SocketException keeps whatever addresses were gathered so far, possibly none, and
            // the map is still returned.
            AppLogger.logger.d(ex)

        }

        val manufacturer = Build.MANUFACTURER
        val modelName = Build.MODEL

        // This avoids repeating the brand: "samsung" with "SM-G991B" gives "Samsung SM-G991B",
        // while "Google" with "Google Pixel" gives just "Google Pixel".
        val model: String =  if (modelName.lowercase().contains(manufacturer.lowercase())) {
            capitalize(modelName)
        } else {
            capitalize(manufacturer) + " " + modelName
        }


        return mapOf(
            "platform" to "NATIVE_ANDROID",
            "app_version" to "3.169.0",
            "ip" to ipAddresses.toString(),
            "device_model" to model,
            "os_name" to "Android",
            "os_version" to Build.VERSION.RELEASE,
            "device_type" to if (context.resources.getBoolean(R.bool.is_tablet)) "tablet" else "mobile",

            )
    }


    /**
     * Geocoder.getFromLocation runs synchronously and may use the network, so reading this
     * property can block. Only the first result is used, and lat and long are added only when an
     * address is found.
     */
    override val userProperties: Map<String, Any?> get() {
        val userLocation = locationManager
        val gcd = Geocoder(context)
        var addresses: List<Address> = listOf()
        val props = mutableMapOf<String, Any?>()
        try{
            val lat = userLocation.getLastKnownLatLng()?.latitude
            val lon = userLocation.getLastKnownLatLng()?.longitude
            if(lat!=null && lon!=null) {
                addresses = gcd.getFromLocation(lat, lon, 1).orEmpty()
                if (addresses.isNotEmpty()) {
                    val address = addresses.first()
                    props["country"] = address.countryName
                    props["city"] = address.locality
                    props["state"] = address.adminArea
                    props["postcode"] = address.postalCode
                    props["lat"] = lat
                    props["long"] = lon
                    return props.removeNullValues()
                }
            }
        }catch(e:Exception){
            // Any failure is logged, and the result is whatever was gathered before it, normally
            // an empty map.
            AppLogger.logger.d(e)
        }
        return props.removeNullValues()

    }

    companion object {
        /**
         * Upper-cases only the first character and leaves the rest as it is, so "xiaomi" becomes
         * "Xiaomi" and "HTC" is unchanged.
         */
        private fun capitalize(s: String): String {
            if (s.isEmpty()) {
                return ""
            }
            val first = s[0]
            return if (Character.isUpperCase(first)) {
                s
            } else {
                Character.toUpperCase(first) + s.substring(1)
            }
        }
    }


    /**
     * Calls getUser(false); only Success yields a profile, with each vehicle copied into a
     * UserVehicle, while Error and Loading fall through to null.
     */
    internal suspend fun fetchLoggedInUser(): UserProfile? {
            val token = userRepository.getUser(false)
            when(token){
            is Result.Success -> {
                val data = token.value
                return   UserProfile(
                    id = data.id,
                    email = data.email,
                     phoneNumber = data.phoneNumber,
                    vehicles = data.vehicles.orEmpty().mapTo(ArrayList()){vehicle->
                        UserVehicle(
                            make = vehicle.make,
                            model = vehicle.model,
                            registration = vehicle.registration,
                            isPrimary = vehicle.isPrimary
                        )
                    }
                )
            }
            is Result.Error ->{

            }
            is Result.Loading -> {}

        }
        return null
    }
}
