/*
 * Sealed set of three item kinds (a coordinate, a photo stack with a preview position, or
 * street-view data), whose string type tags sit in the companion.
 */
package app.listing.view

import app.listing.model.Photo
import com.google.android.gms.maps.model.LatLng
import com.soldevex.feature.listing.data.model.domain.soldevex.space.StreetviewData

sealed class MapItem {

  companion object {
    const val TYPE_MAP = "MAP"
    const val TYPE_PHOTO_STACK = "PHOTO_STACK"
    const val TYPE_STREETVIEW = "STREETVIEW"
  }

  data class Map(val latLng: LatLng) : MapItem()

  data class PhotoStack(
    val photos: List<Photo>,
    val previewPosition: Int,
    private val showStackCounter: Boolean = false,
  ) : MapItem()

  data class Streetview(val streetviewData: StreetviewData) : MapItem()
}
