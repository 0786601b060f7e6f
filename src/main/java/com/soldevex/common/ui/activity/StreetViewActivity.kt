/*
 * Shows a Street View panorama of a parking location under a toolbar with an up arrow. onCreate
 * reads a LatLng and StreetviewData from the intent and starts the async panorama load. When the
 * panorama is ready, its position comes from the streetview data if present, otherwise from the
 * plain LatLng. The camera is built from the data's zoom, heading and pitch. The MapView needs
 * each activity lifecycle event forwarded to it, which the overrides below do.
 */
package com.soldevex.common.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.RemoteException
import android.view.MenuItem
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback
import com.google.android.gms.maps.StreetViewPanorama
import app.ui.binding.StreetViewToolbarBinding
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.maps.model.StreetViewPanoramaCamera
import app.tasks.ForwardingCallback
import com.soldevex.feature.listing.data.model.domain.soldevex.space.StreetviewData
import app.ui7.StreetViewActivityBase

class StreetViewActivity : StreetViewActivityBase(), OnStreetViewPanoramaReadyCallback {

    private var parkingLatLng: LatLng? = null

    private var streetViewData: StreetviewData? = null

    private lateinit var binding: StreetViewToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = StreetViewToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = ""

        // read the parking location and the streetview data from the intent
        parkingLatLng = intent.getParcelableExtra(KEY_PARKING_SLOT_LAT_LNG)
        streetViewData = intent.getParcelableExtra(KEY_STREETVIEW_DATA)

        // initialise the streetview map
        binding.mapView.apply {
            getStreetViewPanoramaAsync(this@StreetViewActivity)
            // The map view must receive onCreate with the saved state, as with the other forwarded
            // lifecycle calls.
            onCreate(savedInstanceState)
        }
    }

    // callback from the streetview map
    override fun onStreetViewPanoramaReady(panorama: StreetViewPanorama) {

        // Streetview data takes priority over the LatLng extra. With neither, setPosition is
        // skipped.
        val parkingLocation = streetViewData?.getLatLng() ?: parkingLatLng
        // Missing data gives zoom 0, heading 0 and pitch 0: an unzoomed, level camera facing
        // bearing 0.
        val zoom = streetViewData?.zoom ?: 0f
        val heading = streetViewData?.heading ?: 0f
        val pitch = streetViewData?.pitch ?: 0f


        val streetViewPanoramaCamera =
            StreetViewPanoramaCamera.Builder()
                .zoom(zoom)
                .tilt(pitch)
                .bearing(heading)
                .build()

        parkingLocation?.let {
            try {
                panorama.setPosition(it)
            } catch (e: RemoteException) {
                // Rewraps the RemoteException as the maps library's unchecked
                // RuntimeRemoteException.
                throw RuntimeRemoteException(e)
            }
        }

        // The listener removes itself on the first panorama change, so the camera is handed to
        // ForwardingCallback only once.
        panorama.setOnStreetViewPanoramaChangeListener {
            panorama.setOnStreetViewPanoramaChangeListener(null)
            ForwardingCallback(panorama, streetViewPanoramaCamera).onStreetViewPanoramaChange(it)
        }
    }

    override fun onResume() {
        binding.mapView.onResume()
        super.onResume()
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        binding.mapView.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        binding.mapView.onLowMemory()
        super.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This runs after super so the map writes its state into the same bundle.
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // The up arrow behaves like back.
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Intents built here carry no LatLng extra, so only the streetview data can supply the
     * position.
     */
    object StreetViewIntentBuilder {
        fun newIntent(context: FragmentActivity, streetViewData: StreetviewData): Intent {
            return Intent(context, StreetViewActivity::class.java).apply {
                putExtra(KEY_STREETVIEW_DATA, streetViewData)
            }
        }
    }

    companion object {

        const val KEY_STREETVIEW_DATA = "key_streetview_data"

        const val KEY_PARKING_SLOT_LAT_LNG = "key_parking_space_details"
    }

}
