/*
 * A serializable named circle of latitude, longitude and integer radius, whose serialized type
 * name @SerialName fixes.
 */
package app.geofencing2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.geofencing.model.GeoFencingModel")
data class GeoFencingModel(
  val name: String,
  val lat: Double,
  val lng: Double,
  val radius: Int
)
