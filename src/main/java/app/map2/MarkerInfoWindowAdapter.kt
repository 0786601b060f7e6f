package app.map2

import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

/**
 * Info window of the map's markers: the default frame around the marker's title (no contents when
 * the marker has no title).
 */
class MarkerInfoWindowAdapter(private val context: Context) : GoogleMap.InfoWindowAdapter {
    override fun getInfoWindow(marker: Marker): View? = null

    override fun getInfoContents(marker: Marker): View? {
        val title = marker.title ?: return null
        return TextView(context).apply { text = title }
    }
}
