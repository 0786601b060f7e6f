/*
 * Hosts DriverBookingsListFragment in R.id.fragment_container and passes two intent extras to it
 * as arguments. This happens only on first creation, so a recreated activity keeps the restored
 * fragment.
 */
package com.soldevex.feature.bookings.ui.activity

import com.soldevex.jp.R

import android.os.Bundle
import androidx.fragment.app.commit
import app.delegate.HiltBaseAppCompatActivity
import com.soldevex.feature.bookings.ui.fragment.DriverBookingsListFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DriverBookingsListActivity : HiltBaseAppCompatActivity() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_bookings_list)

        if (savedInstanceState == null) {
            // A missing start position is passed on as -1 and a missing page as 1. The fragment
            // decides what these values mean.
            val startPosition = intent.getIntExtra("extra_start_position", -1)

            supportFragmentManager.commit {
                replace(R.id.fragment_container, DriverBookingsListFragment().apply {
                    arguments = Bundle().apply {
                        putInt("start_pager_position", startPosition)
                        putInt("page", intent.getIntExtra("extra_page", 1))
                    }
                })
            }
        }
    }
}
