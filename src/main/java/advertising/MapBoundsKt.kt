/*
 * Map geometry helpers: a latitude-to-Mercator-Y conversion and an extension that grows a
 * LatLngBounds outward by a fraction of its own span.
 */
package advertising

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * Returns the Mercator Y for given latitude, clamped to [-π/2..π/2]
 */
fun latToMercatorY(lat: Double): Double {
    val sin = Math.sin(lat * Math.PI / 180)
    val radX2 = Math.log((1 + sin) / (1 - sin)) / 2
    // radX2 is ln((1+s)/(1−s))/2, the Mercator y in radians; it is clamped to ±π and then halved,
    // so the result stays within ±π/2, and latitude 0 gives 0.
    return Math.max(Math.min(radX2, Math.PI), -Math.PI) / 2
}

fun LatLngBounds.expandBounds(scaleFactor: Double) : LatLngBounds {
    val ne = this.northeast;
    val sw = this.southwest;
    // Each side moves out by its span times scaleFactor: latitudes 10 to 20 with factor 0.5 become
    // 5 to 25.
    val latinc = (ne.latitude - sw.latitude) * scaleFactor;
    val loninc = (ne.longitude - sw.longitude) * scaleFactor;
    val bounds2000 = LatLng(ne.latitude + latinc, ne.longitude + loninc);
    val bounds2000sw = LatLng(sw.latitude - latinc, sw.longitude - loninc);
    val  newBounds = LatLngBounds.builder()
        .include(bounds2000)
        .include(bounds2000sw)
        .build();
        return newBounds;
}
