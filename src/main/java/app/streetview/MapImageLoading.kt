package app.streetview

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.maps.model.LatLng
import com.soldevex.data.R

/** The web maps static image endpoint; the key is the web maps key that the street view loader reads. */
private const val STATIC_MAP_URL = "https://maps.googleapis.com/maps/api/staticmap"

/**
 * Loads a still map centred on [latLng], with a marker on it, into this view (the map tile of the
 * listing media rows), cropped to the view like the other media tiles.
 */
fun ImageView.loadMap(latLng: LatLng) {
    val point = "${latLng.latitude},${latLng.longitude}"
    val url = Uri.parse(STATIC_MAP_URL).buildUpon()
        .appendQueryParameter("center", point)
        .appendQueryParameter("zoom", "15")
        .appendQueryParameter("size", "640x320")
        .appendQueryParameter("markers", point)
        .appendQueryParameter("key", context.getString(R.string.google_web_map_api_key))
        .build()
        .toString()
    Glide.with(this).load(url).apply(RequestOptions().centerCrop()).into(this)
}
