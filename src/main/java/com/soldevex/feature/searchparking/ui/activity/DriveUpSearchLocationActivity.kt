/*
 * Hosts the drive-up location search screen by setting a layout with a container and adding its
 * fragment there once.
 */
package com.soldevex.feature.searchparking.ui.activity

import com.soldevex.jp.R

import android.os.Bundle
import androidx.fragment.app.commit
import app.ui.activity.BaseInjectActivity
import app.searchparking.ui2.DriveUpSearchLocationFragment

class DriveUpSearchLocationActivity : BaseInjectActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_drive_up_search_location)

        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) supportFragmentManager.commit {
            add(R.id.fragment_container, DriveUpSearchLocationFragment(), "drive_up_search_location_fragment")
        }
    }
}
