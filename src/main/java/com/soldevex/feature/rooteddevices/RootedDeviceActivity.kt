/*
 * Wipes ten cached data sources held by CacheDataSources when created. It then shows a screen with
 * the action bar hidden, whose close button finishes the activity.
 */
package com.soldevex.feature.rooteddevices

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.cache2.CacheActivity
import app.cache2.CacheDataSources
import dagger.hilt.android.AndroidEntryPoint
import com.soldevex.jp.R

@AndroidEntryPoint
class RootedDeviceActivity : CacheActivity() {
  private val viewModel: CacheDataSources by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_rooted_device)

    // These clears run on every onCreate, including recreation after a configuration change, so
    // the caches are emptied again then.
    viewModel.userCacheDataSource.clear()
    viewModel.bookingsCacheDataSource.clear()
    viewModel.bookingTimedTariffsCache.clear()
    viewModel.bookingPaymentsCacheDataSource.clear()
    viewModel.driveUpListingsCacheDataSource.clear()
    viewModel.driveUpSearchCacheDataSource.clear()
    viewModel.recentSearchQueriesCacheDataSource.clear()
    viewModel.recentBookingsCacheStore.clear()
    viewModel.recentlyUsedNavAppsCacheDataSource.clear()
    viewModel.sessionCacheDataSource.clear()
    findViewById<View>(R.id.rooted_device_close).setOnClickListener { finish() }

    supportActionBar?.hide()
  }

  companion object {
    const val DEFAULT_STATE = 0
  }
}
