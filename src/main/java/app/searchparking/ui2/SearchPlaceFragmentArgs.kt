/*
 * Holds the three boolean arguments of the place search fragment and rebuilds them from a Bundle.
 */
package app.searchparking.ui2

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchPlaceFragmentArgs(
    val allowCurrentLocation: Boolean = false,
    val locationOnly: Boolean = false,
    val isMonthlySearch: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic fun fromBundle(bundle: Bundle): SearchPlaceFragmentArgs {
            // The class loader is set on the Bundle before any value is read.
            bundle.classLoader =
                SearchPlaceFragmentArgs::class.java.classLoader
            // A missing key yields false, which matches the constructor default.
            return SearchPlaceFragmentArgs(
                if (bundle.containsKey("key_allow_current_location")) {
                    bundle.getBoolean("key_allow_current_location")
                } else {
                    false
                },
                if (bundle.containsKey("key_location_only")) {
                    bundle.getBoolean("key_location_only")
                } else {
                    false
                },
                if (bundle.containsKey("key_is_monthly_search")) {
                    bundle.getBoolean("key_is_monthly_search")
                } else {
                    false
                }
                )
        }
    }
}
