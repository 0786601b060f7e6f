/*
 * Hosts a SearchParkingFragment in the container view and hands it the launching intent's extras
 * as its arguments. The fragment is added only on a fresh start, because after recreation the
 * fragment manager restores the one already there. When a new intent reaches the running activity,
 * a SearchMetaData extra is forwarded to the current fragment rather than starting a new search
 * screen.
 */
package com.soldevex.common.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import app.dialog2.BaseActivity
import com.soldevex.R
import databinding.ActivitySearchParkingBinding
import app.searchparking.ui3.SearchParkingFragment
import app.providers2.SearchMetaData

class SearchParkingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySearchParkingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val fragment = SearchParkingFragment().apply {
            arguments = intent.extras
        }

        // Adding on every create would stack a second fragment over the restored one after a
        // rotation or process restore.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(R.id.container, fragment)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // With no fragment in the container yet, the new intent is ignored.
        val currentFragment = supportFragmentManager.findFragmentById(R.id.container) ?: return
        // The metadata is forwarded only when the extra is present and non-null and the container
        // holds a SearchParkingFragment; any other intent is dropped.
        if (currentFragment is SearchParkingFragment && intent.hasExtra("key_search_meta_data")
            && intent.getParcelableExtra<SearchMetaData>("key_search_meta_data") != null
        ) {
            currentFragment.handleSearchMetaData(
                intent.getParcelableExtra<SearchMetaData>("key_search_meta_data")!!
            )
        }
    }
}
