/*
 * Describes a parcelable vehicle. Its logo URL is built from the make with spaces turned to
 * hyphens and lowercased, so "Land Rover" becomes "land-rover".
 */
package app.account

import android.os.Parcelable
import java.util.Locale

@Suppress("PropertyName")
interface BaseVehicle : Parcelable {
    val id: Int
    var registration: String?
    val make: String?
    val model: String?
    val makeIconUrl: String?
        get() = make?.replace(" ", "-")?.lowercase(Locale.ROOT)?.let {
            "https://uploads.carlogos.example/cdn/media/car-logos/$it.png"
        }
    fun hasNumberPlate(): Boolean
    val isHired: Boolean
}
