package app.tasks

import android.view.View
import androidx.core.widget.NestedScrollView
import com.google.android.material.appbar.AppBarLayout
import app.ui4.DimensionUtils
import com.google.android.gms.maps.StreetViewPanorama
import com.google.android.gms.maps.model.StreetViewPanoramaCamera
import com.google.android.gms.maps.model.StreetViewPanoramaLocation

/**
 * case is read only by b. The other callbacks use first and second directly: the scroll listener, and Street
 * view's, which turns the panorama ([first]) to the listing's camera ([second]) once it is loaded.
 */
class ForwardingCallback(val case: Int, val first: Any?, val second: Any?):
    NestedScrollView.OnScrollChangeListener, StreetViewPanorama.OnStreetViewPanoramaChangeListener {

    /** The app's scroll listener: it reads only [first] and [second]. */
    constructor(first: Any?, second: Any?) : this(0, first, second)

    override fun onScrollChange(scrollView: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val anchorView = second as View

        val layout = first as AppBarLayout
        var elevation = 0.0f
        // Once scrolled to the anchor's top, the bar gets 4 dp of elevation, and 0 above it.
        if (scrollY >= anchorView.top) {
            elevation = DimensionUtils.dpToPx(4f, anchorView.context)
        }
        layout.elevation = elevation
    }

    override fun onStreetViewPanoramaChange(streetViewPanoramaLocation: StreetViewPanoramaLocation) {
        val panorama = first as StreetViewPanorama

        val streetViewPanoramaCamera = second as StreetViewPanoramaCamera
        // A duration of 0 moves the camera at once.
        panorama.animateTo(streetViewPanoramaCamera, 0L)
    }
}
