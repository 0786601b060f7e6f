/*
 * Shows the parking search screen as one full-screen frame that hosts a SearchParkingFragment.
 * onCreate inflates the layout and checks that the frame container exists before binding it. When
 * the reservation-search flag is on, it tints the status bar green. It adds the fragment only on a
 * fresh start, passing the launch extras as the fragment's arguments. onNewIntent later hands any
 * search metadata in a new intent to the fragment already in that container.
 */
package com.soldevex.reservation.searchparking

import com.soldevex.jp.R

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import app.ui.binding.FrameBinding
import colors.getColorCompat
import app.camera3.FeatureFlagKey
import app.providers2.SearchMetaData
import searchscreen.BaseSearchParkingActivity
import app.searchparking.ui3.SearchParkingFragment
import app.searchparking.ui3.StatusBarInsetListener
import androidx.viewbinding.ViewBindings

class SearchParkingActivity : BaseSearchParkingActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated without a parent, so its root view is what gets cast to
        // FrameLayout below and handed to setContentView.
        val view = layoutInflater.inflate(R.layout.activity_search_parking, null, false)
        // The layout must contain the fragment container.
        if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.frame_layout) == null) {
            val resourceName = view.resources.getResourceName(R.id.frame_layout)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        // The cast requires the layout root itself to be a FrameLayout; any other root type throws
        // ClassCastException here.
        val layout = view as FrameLayout
        val binding = FrameBinding(layout)
        setContentView(binding.root)

        // The status bar is tinted only when the v2 reservation search is enabled.
        if (featureFlagManager.getFlag(FeatureFlagKey(false, "v2_reservation_search"))) {
            val color = getColorCompat(R.color.green_active)
            // From API 35 the colour is applied by an insets listener on the decor view rather
            // than by setting the window status bar colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                window.decorView.setOnApplyWindowInsetsListener(StatusBarInsetListener(color))
            } else {
                window.statusBarColor = color
            }
        }

        // After recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate in the same container.
        if (savedInstanceState == null) {
            val fragment = SearchParkingFragment().apply {
                arguments = intent.extras
            }
            supportFragmentManager.beginTransaction()
                .add(R.id.frame_layout, fragment)
                .commit()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val fragment = supportFragmentManager.findFragmentById(R.id.frame_layout)
        // A new intent is forwarded only when the container currently holds a
        // SearchParkingFragment and the metadata extra is present and non-null; otherwise it is
        // ignored.
        if (fragment is SearchParkingFragment && intent.hasExtra("key_search_meta_data") && intent.getParcelableExtra<SearchMetaData>(
                "key_search_meta_data") != null) {
            fragment.handleSearchMetaData(intent.getParcelableExtra<SearchMetaData>(
                "key_search_meta_data")!!)
        }
    }
}
