/*
 * Hosts the search navigation graph and chooses its start destination from intent extras or a
 * monthly-search deep link. It then sets the graph with those extras as arguments. Permission
 * results are forwarded to the injected LocationProvider.
 */
package com.soldevex.feature.searchparking.ui.activity

import com.soldevex.jp.R

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.ui.activity.BaseInjectFragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ConstraintBinding
import javax.inject.Inject
import app.location.LocationProvider

@AndroidEntryPoint
class SearchPlaceAndPickTimeActivity : BaseInjectFragmentActivity() {

    @Inject
    lateinit var locationManager: LocationProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ConstraintBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Determine which search fragment to start with
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.search_nav_fragment) as NavHostFragment?
        val navController = navHostFragment?.navController
        val navigationRequest = navController?.navInflater?.inflate(R.navigation.search_navigation)

        // The checks run in order. A monthly flag or deep link goes to monthly type and time. The
        // airport flag with location-only goes to search, and the airport flag alone goes to
        // parameter entry. Otherwise a non-null "key_place_item" goes to parameter entry, and
        // anything else goes to search. For example, airport true and location-only false gives
        // parameter entry.
        val whichDestination =
            if (intent.extras?.getBoolean("key_is_monthly_search", false) == true ||
                isMonthlySearchDeepLink()
            ) {
                R.id.monthly_type_and_time_search
            } else if (intent.extras?.getBoolean("key_is_airport_search", false) == true &&
                intent.extras?.getBoolean("key_location_only") == true
            ) {
                R.id.search
            } else if (intent.extras?.getBoolean("key_is_airport_search", false) == true) {
                R.id.search_parameter_entry
            } else {
                if (intent.extras?.containsKey("key_place_item") == true) {
                    if (intent.extras?.get("key_place_item") != null) {
                        R.id.search_parameter_entry
                    } else {
                        R.id.search
                    }
                } else {
                    R.id.search
                }
            }

        navigationRequest?.setStartDestination(whichDestination)

        if (navigationRequest != null) {
            // A deep link with no extras gets a new Bundle so that the monthly flag can be added.
            // With neither extras nor a deep link, args stay null.
            val args = intent.extras ?: if (isMonthlySearchDeepLink()) Bundle() else null

            if (isMonthlySearchDeepLink() && args != null) {
                args.putBoolean("key_is_monthly_search", true)
            }

            // Non-null here because navigationRequest was inflated from this controller.
            navController!!.setGraph(navigationRequest, args)
        }
    }

    private fun isMonthlySearchDeepLink(): Boolean = if (intent != null &&
        intent.data != null &&
        intent.data!!.lastPathSegment != null
    ) {
        // True when the intent data's last path segment contains the deep link string with its
        // slashes removed.
        intent.data!!.lastPathSegment!!.contains(
            getString(R.string.deep_link_monthly_search).replace("/", "")
        )
    } else {
        false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The provider receives every permission result and handles the location request itself.
        locationManager.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
    }
}
